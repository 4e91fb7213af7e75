/*
 * Wires LeagueTableViewModel to LeagueTableView. View model state flows to the view's consume, and
 * the owner's lifecycle events flow back into the view model's lifecycle stream, bound from
 * ON_CREATE to ON_DESTROY.
 */
package se.velrivik.livescore.screens.match_info.league_table

import androidx.lifecycle.Lifecycle
import se.velrivik.livescore.core.Binder
import se.velrivik.livescore.core.BindingAdapter
import se.velrivik.livescore.schedulers.SchedulersFactory

class LeagueTableFullBinding(
    schedulers: SchedulersFactory,
    private val view: LeagueTableView,
    private val viewModel: LeagueTableViewModel
) : BindingAdapter(schedulers){

    override fun Binder.bindings() {
        toUi(viewModel.state, view::consume)
        fromUi(observeLifecycleEvents(), viewModel.lifecycleStream)
    }

    override val BIND_EVENT: Lifecycle.Event get() = Lifecycle.Event.ON_CREATE
    override val UNBIND_EVENT: Lifecycle.Event get() = Lifecycle.Event.ON_DESTROY
}
