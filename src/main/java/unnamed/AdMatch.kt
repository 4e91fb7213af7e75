/*
 * Holds a match's status, both team ids, tournament and optional age group.
 */
package unnamed

data class AdMatch(
    val id: Long,
    val status: String,
    val homeTeamId: Long,
    val awayTeamId: Long,
    val tournamentId: Long,
    val ageGroup: Int?,
)
