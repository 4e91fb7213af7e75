/*
 * Navigates away from the team screen. Player and tournament targets open new activities through
 * intents from the navigation factory, and each passes the team-page tracking value. The squad
 * instead opens as a fragment added over this fragment's container, in the parent fragment
 * manager.
 */
package se.velrivik.livescore.screens.entity.team

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import kotlin.collections.emptyList

import se.velrivik.livescore.core.NavigationIntentFactory
import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.domain.ids.TeamId
import se.velrivik.livescore.screens.entity.team.squad.TeamSquadFragment
import se.velrivik.livescore.utils.tracking.Value

class TeamRouter(
    private val fragment: Fragment,
    private val intentFactory: NavigationIntentFactory,
    private val context: Context,
) {
    /**
     * Only the id and display name come from the player; the two nulls and two empty lists fill
     * the remaining intent arguments.
     */
    fun routeToPlayer(player: Player) {
        context.startActivity(
            intentFactory.playerScreenIntent(
                context,
                player.id,
                player.displayName,
                null,
                null,
                emptyList(),
                emptyList(),
                Value.TEAM_PAGE.value
            )
        )
    }

    fun routeToSquad(bundle: Pair<TeamId, View?>) {
        val (teamId, view) = bundle
        val actionSquadScreen = TeamSquadFragment.newInstance(teamId.value, Value.TEAM_PAGE.value)
        val fm = fragment.parentFragmentManager
        with(fm.beginTransaction()) {
            // The squad fragment goes into the container that holds this fragment's view;
            // requireView throws if that view does not exist yet or is already destroyed.
            val parent = fragment.requireView().parent as ViewGroup
            add(parent.id, actionSquadScreen, TeamSquadFragment::class.simpleName)
            // The back-stack entry lets a back press remove the squad fragment again.
            addToBackStack(TeamSquadFragment::class.simpleName)
            if (view != null) {
                // A shared-element transition needs a source view; with a null view the fragment
                // is added with no shared element and nothing is hidden.
                addSharedElement(view, view.transitionName)
                // The currently resumed fragment, if any, is passed on to the transaction
                val firstDialogFragment = fm.fragments.firstOrNull { it.isResumed }
                firstDialogFragment?.let {
                    hide(firstDialogFragment)
                }
            }
            // The commit is asynchronous, so the fragment is attached when the manager next runs
            // its pending transactions.
            commit()
        }
    }

    fun routeToTournament(tournament: Tournament) {
        context.startActivity(
            intentFactory.tournamentScreenIntent(
                context,
                tournament.id,
                tournament.name,
                tournament.ageGroup,
                Value.TEAM_PAGE.value
            )
        )
    }
}
