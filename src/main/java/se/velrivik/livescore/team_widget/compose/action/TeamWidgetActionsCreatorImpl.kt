/*
 * Builds the intents the widget UI launches from a widget state. The launcher intent is resolved
 * once and reused. The others are rebuilt on every call from the team, matches and widget id in
 * the state. Each of those gets an id as its data and passes through newClearTask.
 */
package se.velrivik.livescore.team_widget.compose.action

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import se.velrivik.livescore.core.NavigationIntentFactory
import se.velrivik.livescore.domain.MatchContract
import se.velrivik.livescore.domain.TeamContract
import se.velrivik.livescore.team_widget.TeamWidgetConfigurationActivity
import se.velrivik.livescore.team_widget.extension.data
import se.velrivik.livescore.team_widget.extension.newClearTask
import se.velrivik.livescore.team_widget.state.TeamWidgetState
import se.velrivik.livescore.utils.tracking.Value

/** Creates all [Intent] objects. */
internal class TeamWidgetActionsCreatorImpl(private val context: Context, private val navigationIntentFactory: NavigationIntentFactory) : TeamWidgetActionsCreator {

    /**
     * Resolved on first access, then cached. If the package has no launch intent this throws, so
     * every createTeamWidgetActions call throws too, even for an empty state.
     */
    private val homeIntentLazy: Lazy<Intent> = lazy {
        val packageName = context.packageName
        context
            .packageManager
            .getLaunchIntentForPackage(packageName)
            ?.newClearTask()
            ?.apply {
                // Tags the launch with the widget referral value.
                putExtra("intent_extra_referral", Value.WIDGET.value)
            } ?: error("No launch intent found for package $packageName")
    }

    private val homeIntent: Intent
        get() = homeIntentLazy.value

    /**
     * Calls on this instance run one at a time. Kotlin's default lazy is already thread-safe on
     * its own.
     */
    @Synchronized
    override fun createTeamWidgetActions(state: TeamWidgetState): TeamWidgetActions {
        // With no widget in the state, only the home action is set.
        val teamWidget = state.teamWidget ?: return createTeamWidgetActionsEmpty()
        return TeamWidgetActions(
            homeIntent,
            createTitleIntent(teamWidget.team),
            createEditIntent(teamWidget.appWidgetId),
            createMatchInfoIntent(teamWidget.matchPrevious),
            createMatchInfoIntent(teamWidget.matchUpcoming),
            createFixturesFromTeamIntent(teamWidget.team)
        )
    }

    private fun createTeamWidgetActionsEmpty() =
        TeamWidgetActions(homeIntent, null, null, null, null, null)

    /**
     * A null team gives a null intent, leaving the title without an action.
     */
    private fun createTitleIntent(team: TeamContract?) = team?.let { t ->
        navigationIntentFactory
            .teamScreenIntent(context, t, Value.WIDGET.value)
            .data(t.id.toString())
            .newClearTask()
    }

    /**
     * Intent.filterEquals compares data but not extras. The widget id as data therefore keeps each
     * widget's edit intent distinct.
     */
    private fun createEditIntent(widgetId: Int) =
        Intent(context, TeamWidgetConfigurationActivity::class.java)
            .data(widgetId.toString())
            .newClearTask()
            .apply {
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
                putExtra("intent_extra_referral", Value.EDIT.value)
            }

    private fun createFixturesFromTeamIntent(team: TeamContract?) = team?.let { t ->
        navigationIntentFactory
            .fixturesFromTeamIntent(context, t.id, t.name, t.ageGroup)
            .data(t.id.toString())
            .newClearTask()
    }

    /**
     * Shared by the previous and upcoming match. A null match gives a null intent.
     */
    private fun createMatchInfoIntent(match: MatchContract?) = match?.let { m ->
        navigationIntentFactory
            .matchInfoIntent(context, Value.WIDGET.value, m)
            .data(m.id.toString())
            .newClearTask()
    }
}
