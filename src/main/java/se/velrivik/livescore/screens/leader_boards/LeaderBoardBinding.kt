/*
 * Connects the leader board view model to the view and router. State goes to the view, player and
 * ad open requests go to the router, and view actions flow back into the view model. The fragment
 * adds this object as a lifecycle observer.
 */
package se.velrivik.livescore.screens.leader_boards

import androidx.lifecycle.Lifecycle

import se.velrivik.livescore.core.Binder
import se.velrivik.livescore.core.BindingAdapter
import se.velrivik.livescore.schedulers.SchedulersFactory

class LeaderBoardBinding(
        schedulers: SchedulersFactory,
        private val router: LeaderBoardRouter,
        private val view: LeaderBoardView,
        private val viewModel: LeaderBoardViewModel
) : BindingAdapter(schedulers) {

    override fun Binder.bindings() {
        viewModel.state toUi view::consume
        viewModel.openPlayerScreen toUi router::routeToPlayerScreen
        viewModel.openAd toUi router::routeToAd

        view.actions fromUi viewModel.actions
    }


    /**
     * These events make the binding live from ON_CREATE until ON_DESTROY.
     */
    override val BIND_EVENT: Lifecycle.Event
        get() = Lifecycle.Event.ON_CREATE
    override val UNBIND_EVENT: Lifecycle.Event
        get() = Lifecycle.Event.ON_DESTROY

}
