/*
 * Chosen home team, possibly none, plus followed teams keyed by Long.
 */
package se.velrivik.livescore.startup_guide.data.model

data class StartupSelectionState(
    val homeTeam: ConfigTeam?,
    val followedTeams: Map<Long, ConfigTeam>
)
