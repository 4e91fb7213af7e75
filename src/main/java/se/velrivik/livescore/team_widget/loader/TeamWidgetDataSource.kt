/*
 * Per-widget team state keyed by the platform app widget id. Insert builds and stores a TeamWidget
 * record, get may return null, and delete removes the record.
 */
package se.velrivik.livescore.team_widget.loader

import se.velrivik.livescore.domain.MatchContract
import se.velrivik.livescore.domain.TeamContract
import se.velrivik.livescore.multiball.persistence.core.database.entities.TeamWidget

interface TeamWidgetDataSource {
    suspend fun insertTeamWidget(
        appWidgetId: Int,
        nextUpdateTimeInMs: Long,
        teamId: Long,
        team: TeamContract?,
        matchPrevious: MatchContract?,
        matchUpcoming: MatchContract?,
    ): TeamWidget

    suspend fun deleteTeamWidget(appWidgetId: Int)

    suspend fun getTeamWidget(appWidgetId: Int): TeamWidget?
}
