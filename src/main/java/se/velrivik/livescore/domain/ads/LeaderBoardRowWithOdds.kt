/*
 * Pairs a leaderboard player with one betting outcome and its odds value.
 */
package se.velrivik.livescore.domain.ads

data class LeaderBoardRowWithOdds(
    val playerId: Long,
    val outcomeId: Long,
    val odds: Double,
    val name: String
)
