/*
 * Outcome of looking up a match winner: no winner yet, a winning player id, or a failure.
 */
package se.velrivik.livescore.screens.potm

sealed class FetchWinnerIdResult {
    object NoWinner: FetchWinnerIdResult()
    data class Success(val id: Long) : FetchWinnerIdResult()
    data class Error(val error: Throwable) : FetchWinnerIdResult()
}
