/*
 * Turns league-table navigation requests into screen changes. A full-table request either starts
 * the full-table activity or pushes a new fragment over the current one. Team and tournament
 * requests start their screens through the navigation intent factory. Which path routeToFullTable
 * takes depends on the TableOf given at construction and on the Boolean in the request pair, and
 * the paired View, when present, becomes a shared element of the fragment transition. The fragment
 * paths add into the parent container of the hosting fragment's view, so that fragment must have a
 * view when such a route is taken.
 */
package se.velrivik.livescore.screens.match_info.league_table

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import se.velrivik.livescore.core.NavigationIntentFactory
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.screens.match_info.league_table.model.TableOf
import se.velrivik.livescore.utils.kotlin.exhaustive
import se.velrivik.livescore.utils.tracking.Value

/**
 * The activity intent gets eventId, tableOf and highLightedTeamIds; the fragment paths pass only
 * eventId and tableOf.
 */
class LeagueTableRouterImpl(
    private val fragment: Fragment,
    private val tableOf: TableOf,
    private val intentFactory: NavigationIntentFactory,
    private val context: Context,
    private val eventId: Long,
    private val highLightedTeamIds: LongArray
) : LeagueTableRouter {

    /**
     * The pair carries whether full statistics are forced and an optional view to animate; MATCH
     * ignores both, TOURNAMENT reads both, and TEAM uses only the view.
     */
    override fun routeToFullTable(bundle: Pair<Boolean, View?>) {
        val (forceFullStatistics, animationTransitionView) = bundle

        when (tableOf) {
            TableOf.MATCH -> {
                context.startActivity(
                    LeagueTableFullActivity.intent(
                        context,
                        eventId,
                        tableOf,
                        highLightedTeamIds,
                    )
                )
            }
            // A true forceFullStatistics, as sent by the toolbar menu item in ListLeagueTableView,
            // opens the full-table activity; false stacks a LeagueTableFragment over this one.
            TableOf.TOURNAMENT -> {
                if (forceFullStatistics) {
                    context.startActivity(
                        LeagueTableFullActivity.intent(
                            context,
                            eventId,
                            tableOf,
                            highLightedTeamIds,
                        )
                    )
                } else {
                    val newFragment = LeagueTableFragment.newInstance(eventId, tableOf)
                    val parentFragmentManager = fragment.parentFragmentManager
                    // The new fragment is added rather than replacing anything, and the back-stack
                    // entry lets back navigation pop it again; requireView throws if this fragment
                    // has no view.
                    parentFragmentManager.beginTransaction()
                        .add(
                            (fragment.requireView().parent as ViewGroup).id,
                            newFragment,
                            LeagueTableFragment::class.simpleName
                        )
                        .addToBackStack(LeagueTableFragment::class.simpleName)
                        .apply {
                            // Without a transition view no shared element is set and the resumed
                            // fragment stays shown beneath the new one.
                            animationTransitionView?.let {
                                addSharedElement(
                                    animationTransitionView,
                                    animationTransitionView.transitionName
                                )
                                // The first resumed fragment in the parent manager, if there is
                                // one, is passed to hide.
                                val currentFragment =
                                    parentFragmentManager.fragments.find { it.isResumed }
                                if (currentFragment != null) {
                                    hide(currentFragment)
                                }
                            }
                        }
                        .commit()
                }
            }
            // Team tables always open the paged fragment, whatever forceFullStatistics says.
            TableOf.TEAM -> {
                val newFragment = PagesLeagueTableFragment.newInstance(eventId, tableOf)
                val parentFragmentManager = fragment.parentFragmentManager
                parentFragmentManager.beginTransaction()
                    .add(
                        (fragment.requireView().parent as ViewGroup).id,
                        newFragment,
                        PagesLeagueTableFragment::class.simpleName
                    )
                    .addToBackStack(PagesLeagueTableFragment::class.simpleName)
                    .apply {
                        animationTransitionView?.let {
                            addSharedElement(
                                animationTransitionView,
                                animationTransitionView.transitionName
                            )
                            // As in the tournament branch, the first resumed fragment is hidden
                            // only when a shared element is animated.
                            val currentFragment =
                                parentFragmentManager.fragments.find { it.isResumed }
                            if (currentFragment != null) {
                                hide(currentFragment)
                            }
                        }
                    }
                    .commit()
            }
        }.exhaustive
    }

    /**
     * The team is passed to the intent factory together with the standings tracking value.
     */
    override fun routeToTeam(team: Team) {
        context.startActivity(intentFactory.teamScreenIntent(context, team, Value.STANDINGS.value))
    }

    /**
     * The tournament's id, name and age group go to the intent factory with the same standings
     * tracking value.
     */
    override fun routeToTournament(tournament: Tournament) {
        context.startActivity(intentFactory.tournamentScreenIntent(context, tournament.id, tournament.name, tournament.ageGroup, Value.STANDINGS.value))
    }

}
