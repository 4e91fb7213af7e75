/*
 * Outcome of casting a vote: either a success message or the thrown error.
 */
package se.velrivik.livescore.screens.potm

sealed class CastVoteResult {
    data class Success(val message: String) : CastVoteResult()
    data class Error(val error: Throwable) : CastVoteResult()
}
