/*
 * Finishes the team widget configuration flow once a team is picked on the edit screen. select
 * reads the widget id from the launching intent on a background coroutine. With a valid id, it
 * stores the widget with its team, builds initial display state and pushes it to the widget, and
 * schedules update work. It then returns RESULT_OK with the id to the widget host, logs an
 * analytics event and closes the activity.
 */
package se.velrivik.livescore.team_widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.coroutines.CoroutineDispatchers
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.screens.edit_screen.EditAction
import se.velrivik.livescore.screens.edit_screen.EditRouter
import se.velrivik.livescore.screens.edit_screen.NavigateTo
import se.velrivik.livescore.team_widget.analytics.TeamWidgetAddEvent
import se.velrivik.livescore.team_widget.extension.getGlanceId
import se.velrivik.livescore.team_widget.loader.TeamWidgetDataSource
import se.velrivik.livescore.team_widget.state.TeamWidgetStateCreator
import se.velrivik.livescore.team_widget.work.TeamWidgetWorkScheduler
import se.velrivik.livescore.utils.tracking.Value

class TeamWidgetEditRouterImpl(
    private val activity: ComponentActivity,
    private val dispatchers: CoroutineDispatchers,
    private val teamWidgetWorkScheduler: TeamWidgetWorkScheduler,
    private val teamWidgetDataSource: TeamWidgetDataSource,
    private val teamWidgetStateCreator: TeamWidgetStateCreator,
    private val analyticsEngine: AnalyticsEngine
) : EditRouter {

    private suspend fun createTeamWidgetInitialState(appWidgetId: Int, team: Team) {
        // The stored widget returned here is the input that the state creator turns into display
        // state.
        val widget = teamWidgetDataSource.insertTeamWidget(
            appWidgetId,
            -1L,
            team.id,
            team,
            null,
            null
        )
        val state = teamWidgetStateCreator.createTeamWidgetState(widget)
        val glanceId = getGlanceId(appWidgetId)
        TeamGlanceAppWidget.updateTeamWidgetStateAndComposition(activity, glanceId, state)
    }

    private fun getAppWidgetId(): Int {
        // A missing intent, missing extras or a missing key all yield INVALID_APPWIDGET_ID.
        return activity.intent?.extras?.getInt(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID
        ) ?: AppWidgetManager.INVALID_APPWIDGET_ID
    }

    private fun scheduleTeamWidgetStateUpdate() {
        teamWidgetWorkScheduler.replaceUpdateOneTimeWork()
    }

    /**
     * The widget host expects RESULT_OK with the same widget id in EXTRA_APPWIDGET_ID before it
     * keeps the new widget.
     */
    private fun setActivityResultToAddAppWidget(appWidgetId: Int) {
        val resultValue = Intent()
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        activity.setResult(Activity.RESULT_OK, resultValue)
    }

    override fun select(state: NavigateTo) {
        when (state) {
            is NavigateTo.Team -> {
                // The coroutine is tied to the activity's lifecycle, so it is cancelled if the
                // activity is destroyed first.
                activity.lifecycleScope.launch(dispatchers.io) {
                    val appWidgetId = getAppWidgetId()
                    if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
                        // No result is set on this path, so the activity returns its default
                        // cancelled result.
                        activity.finish()
                    } else {
                        val team = state.team
                        createTeamWidgetInitialState(appWidgetId, team)
                        scheduleTeamWidgetStateUpdate()
                        // The result is set before finish so that it is delivered to the host.
                        setActivityResultToAddAppWidget(appWidgetId)
                        analyticsEngine.track(TeamWidgetAddEvent(Value.FAVORITE_TEAM_WIDGET.value))
                        activity.finish()
                    }
                }
            }
            else -> {}
        }
    }

    override fun show(state: NavigateTo) = Unit

    override fun done(doneAction: EditAction.Done) = Unit
}
