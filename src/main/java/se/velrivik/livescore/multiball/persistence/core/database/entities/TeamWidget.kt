/*
 * One widget's state: its team id, next refresh time in milliseconds, and nullable cached team and
 * previous and upcoming matches.
 */
package se.velrivik.livescore.multiball.persistence.core.database.entities

data class TeamWidget(
    val appWidgetId: Int = 0,
    val nextUpdateTimeInMs: Long,
    val teamId: Long,
    val team: TeamWidgetTeam?,
    val matchPrevious: TeamWidgetMatch?,
    val matchUpcoming: TeamWidgetMatch?,
)
