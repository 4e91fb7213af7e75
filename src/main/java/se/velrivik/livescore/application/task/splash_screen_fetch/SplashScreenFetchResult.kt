/*
 * Fetch states: Idle before any fetch, Loading while it runs, then Success or Error.
 */
package se.velrivik.livescore.application.task.splash_screen_fetch

sealed class SplashScreenFetchResult {
    object Loading : SplashScreenFetchResult()
    object Idle : SplashScreenFetchResult()
    data class Error(val errors: List<Pair<String, Throwable>>) : SplashScreenFetchResult()
    object Success : SplashScreenFetchResult()
}
