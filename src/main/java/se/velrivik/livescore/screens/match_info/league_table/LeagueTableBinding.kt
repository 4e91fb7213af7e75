/*
 * Connects the league table view, view model and router over the owner's lifecycle, binding at
 * ON_CREATE and unbinding at ON_DESTROY. View actions and lifecycle events flow into the view
 * model. Its state flows back to the view, and its team, tournament and full-table streams drive
 * the router.
 */
package se.velrivik.livescore.screens.match_info.league_table

import androidx.lifecycle.Lifecycle
import se.velrivik.livescore.core.Binder
import se.velrivik.livescore.core.BindingAdapter
import se.velrivik.livescore.schedulers.SchedulersFactory

class LeagueTableBinding(
    schedulers: SchedulersFactory,
    private val view: LeagueTableView,
    private val viewModel: LeagueTableViewModel,
    private val router: LeagueTableRouter
) : BindingAdapter(schedulers) {

    override val BIND_EVENT: Lifecycle.Event get() = Lifecycle.Event.ON_CREATE
    override val UNBIND_EVENT: Lifecycle.Event get() = Lifecycle.Event.ON_DESTROY

    override fun Binder.bindings() {
        fromUi(
            view.actions,
            viewModel.actions
        )
        toUi(
            viewModel.state,
            view::consume
        )
        fromUi(
            observeLifecycleEvents(),
            viewModel.lifecycleStream
        )

        toUi(viewModel.routeToTeam, router::routeToTeam)
        toUi(viewModel.routeToTournament, router::routeToTournament)
        toUi(viewModel.showFullTable, router::routeToFullTable)
    }
}
