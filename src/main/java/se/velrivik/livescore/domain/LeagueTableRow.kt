/*
 * One team's standing in a league table: rank, match record, goals, points, recent form and live
 * flag.
 */
package se.velrivik.livescore.domain

data class LeagueTableRow(
    val team: Team,
    val rank: Int,
    val played: Int,
    val wins: Int,
    val losses: Int,
    val draws: Int,
    val goalsFor: Int,
    val goalsAgainst: Int,
    val points: Int,
    val rankChange: Int,
    val outcome: String?,
    val form: List<Char>?,
    val isLive: Boolean
)
