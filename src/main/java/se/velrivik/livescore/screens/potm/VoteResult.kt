/*
 * Whether the user has voted in a match: not yet, for a given player id, or the lookup failed.
 */
package se.velrivik.livescore.screens.potm

sealed class VoteResult {
    object NotVoted : VoteResult()
    data class Voted(val playerId: Long) : VoteResult()
    data class Error(val error: Throwable) : VoteResult()
}
