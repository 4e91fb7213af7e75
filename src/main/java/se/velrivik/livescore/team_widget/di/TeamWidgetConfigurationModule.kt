/*
 * Builds a Kodein module that binds a team widget edit router to the receiving activity and fills
 * the router's other dependencies from the container.
 */
package se.velrivik.livescore.team_widget.di

import androidx.activity.ComponentActivity
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.provider
import se.velrivik.livescore.team_widget.TeamWidgetEditRouterImpl

fun ComponentActivity.teamWidgetConfigurationModule() = Kodein.Module("teamWidgetConfigurationModule") {
    // Provider creates a new router on every lookup, and callers must ask for this exact tag.
    bind("edit-router-team-widget") from provider {
        // The remaining arguments are resolved by type when the router is created, so each one
        // must be bound elsewhere in the container.
        TeamWidgetEditRouterImpl(
            activity = this@teamWidgetConfigurationModule,
            dispatchers = instance(),
            teamWidgetWorkScheduler = instance(),
            teamWidgetDataSource = instance(),
            teamWidgetStateCreator = instance(),
            analyticsEngine = instance()
        )
    }
}
