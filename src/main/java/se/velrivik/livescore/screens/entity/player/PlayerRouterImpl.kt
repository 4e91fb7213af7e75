/*
 * Builds an intent from the action's data through the navigation intent factory, tagged with the
 * player-page tracking value, and starts it on the held activity.
 */
package se.velrivik.livescore.screens.entity.player

import android.app.Activity
import se.velrivik.livescore.core.NavigationIntentFactory
import se.velrivik.livescore.utils.tracking.Value

class PlayerRouterImpl(private val activity: Activity, private val navigationIntentFactory: NavigationIntentFactory) : PlayerRouter {

    override fun showTeam(state: PlayerAction.ShowTeam) = navigationIntentFactory.teamScreenIntent(activity, state.team, Value.PLAYER_PAGE.value).run {
        activity.startActivity(this)
    }

    /**
     * Passes the tournament's id, name and age group one by one rather than the whole tournament
     * object.
     */
    override fun showTournament(state: PlayerAction.ShowTournament) = navigationIntentFactory.tournamentScreenIntent(activity, state.tournament.id, state.tournament.name, state.tournament.ageGroup, Value.PLAYER_PAGE.value).run {
        activity.startActivity(this)
    }
}
