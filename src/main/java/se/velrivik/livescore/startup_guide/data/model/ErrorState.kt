/*
 * Startup state that carries the Throwable behind a failure.
 */
package se.velrivik.livescore.startup_guide.data.model

sealed class ErrorState(val cause: Throwable) : StartupState() {
    class ApiError(cause: Throwable) : ErrorState(cause)
}
