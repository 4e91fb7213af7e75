/*
 * Serializable standings row for one team. Only outcome and form have defaults and may be absent;
 * isLive must be present.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class Row(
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
    val outcome: String? = null,
    val form: List<String?>? = null,
    val isLive: Boolean
)
