package se.velrivik.livescore.model

/**
 * Holds either a payload or a Throwable, and `when` can cover both cases exhaustively.
 */
sealed class Resolution<out T> {

    data class Success<out T>(val payload: T) : Resolution<T>()

    data class Error<out T>(val error: Throwable) : Resolution<T>()

}
