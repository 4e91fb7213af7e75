/*
 * Runs on application update to move team widgets from a legacy per-widget team id setting into
 * the widget data source. On the IO dispatcher it lists the widget ids of TeamWidgetProvider. For
 * each id with a positive legacy team id, it inserts a widget record, builds its state, pushes
 * that state into the Glance widget and deletes the legacy setting. After every id is handled, it
 * replaces the one-time update work.
 */
package se.velrivik.livescore.team_widget.migration

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import kotlinx.coroutines.withContext
import se.velrivik.livescore.core.application.ApplicationUpdateCallback
import se.velrivik.livescore.coroutines.CoroutineDispatchers
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.team_widget.TeamGlanceAppWidget
import se.velrivik.livescore.team_widget.TeamWidgetProvider
import se.velrivik.livescore.team_widget.extension.getGlanceId
import se.velrivik.livescore.team_widget.loader.TeamWidgetDataSource
import se.velrivik.livescore.team_widget.state.TeamWidgetStateCreator
import se.velrivik.livescore.team_widget.work.TeamWidgetWorkScheduler

class TeamWidgetMigrationApplicationUpdateCallback(
    private val dispatchers: CoroutineDispatchers,
    private val dataSettings: DataSettings,
    private val teamWidgetDataSource: TeamWidgetDataSource,
    private val teamWidgetStateCreator: TeamWidgetStateCreator,
    private val teamWidgetWorkScheduler: TeamWidgetWorkScheduler,
) : ApplicationUpdateCallback {

    override val fromVersionCode: Int = 552

    override suspend fun onApplicationUpdated(application: Application) {
        withContext(dispatchers.io) {
            val appWidgetIds = AppWidgetManager.getInstance(application)
                .getAppWidgetIds(ComponentName(application, TeamWidgetProvider::class.java))

            // With no placed widgets it returns early, so no update work is scheduled.
            if (appWidgetIds.isEmpty()) {
                return@withContext
            }

            appWidgetIds.forEach { appWidgetId ->
                val teamId = dataSettings.getLegacyTeamWidgetTeamId(appWidgetId)

                // Ids whose legacy team id is zero or negative are skipped, with no record, state
                // update or setting removal.
                if (0 < teamId) {
                    // Inserted with nextUpdateTimeInMs -1 and no team or matches, so the widget
                    // starts with only its team id.
                    val teamWidget = teamWidgetDataSource.insertTeamWidget(
                        appWidgetId = appWidgetId,
                        nextUpdateTimeInMs = -1L,
                        teamId = teamId,
                        team = null,
                        matchPrevious = null,
                        matchUpcoming = null,
                    )

                    val teamWidgetState = teamWidgetStateCreator.createTeamWidgetState(teamWidget)
                    val glanceId = getGlanceId(appWidgetId)
                    TeamGlanceAppWidget.updateTeamWidgetStateAndComposition(application, glanceId, teamWidgetState)
                    // Removed last, only after the record is inserted and the widget state is
                    // written.
                    dataSettings.removeLegacyTeamWidgetTeamId(appWidgetId)
                }
            }

            // Runs once after the loop, even when no widget was migrated.
            teamWidgetWorkScheduler.replaceUpdateOneTimeWork()
        }
    }
}
