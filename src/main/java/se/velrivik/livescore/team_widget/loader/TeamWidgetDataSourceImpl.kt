/*
 * Implements the team widget store by delegating to TeamWidgetDao. On insert, it converts the
 * domain team and match contracts into the stored entity's types.
 */
package se.velrivik.livescore.team_widget.loader

import se.velrivik.livescore.domain.MatchContract
import se.velrivik.livescore.domain.TeamContract
import se.velrivik.livescore.multiball.persistence.core.database.dao.TeamWidgetDao
import se.velrivik.livescore.multiball.persistence.core.database.entities.TeamWidget
import se.velrivik.livescore.multiball.persistence.core.database.mappers.toTeamWidgetMatch
import se.velrivik.livescore.multiball.persistence.core.database.mappers.toTeamWidgetTeam

internal class TeamWidgetDataSourceImpl(
    private val teamWidgetDao: TeamWidgetDao
) : TeamWidgetDataSource {
    override suspend fun getTeamWidget(appWidgetId: Int): TeamWidget? =
        teamWidgetDao.getTeamWidget(appWidgetId)

    /**
     * Builds the entity first, then saves it inside also, so the caller gets back the same object
     * passed to the DAO. A null team or match is stored as a null field.
     */
    override suspend fun insertTeamWidget(
        appWidgetId: Int,
        nextUpdateTimeInMs: Long,
        teamId: Long,
        team: TeamContract?,
        matchPrevious: MatchContract?,
        matchUpcoming: MatchContract?,
    ): TeamWidget = TeamWidget(
        appWidgetId,
        nextUpdateTimeInMs,
        teamId,
        team?.toTeamWidgetTeam(),
        matchPrevious?.toTeamWidgetMatch(),
        matchUpcoming?.toTeamWidgetMatch()
    ).also { teamWidgetDao.insertTeamWidget(it) }

    /**
     * Delegates directly, so the handling of an unknown id is left to the DAO.
     */
    override suspend fun deleteTeamWidget(appWidgetId: Int) {
        teamWidgetDao.deleteTeamWidget(appWidgetId)
    }
}
