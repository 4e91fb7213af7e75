/*
 * Suspension record; type, matches left, upcoming matches and end time may be null, reason never.
 */
package se.velrivik.livescore.domain

data class Suspension(
        val type: SuspensionType?,
        val totalMatchesLeft: Int?,
        val upcomingMatches: List<Match>?,
        val suspendedUntilInMs: Long?,
        val reason: SuspensionReason,
        val displayReason: String,
        val updatedAt: Long
)
