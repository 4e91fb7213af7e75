/*
 * Connects the lineup view, view model and router between the ON_CREATE and ON_DESTROY lifecycle
 * events. View actions feed the view model, and its states return to the view.
 */
package se.velrivik.livescore.screens.lineup

import androidx.lifecycle.Lifecycle
import se.velrivik.livescore.core.Binder
import se.velrivik.livescore.core.BindingAdapter
import se.velrivik.livescore.schedulers.SchedulersFactory

internal class LineupBinding(
        schedulers: SchedulersFactory,
        private val lineupView: LineupView,
        private val viewModel: LineupViewModel,
        private val lineupRouter: LineupRouter) : BindingAdapter(schedulers) {
    override fun Binder.bindings() {
        fromUi(lineupView.actions, viewModel.actions)
        toUi(viewModel.viewState, lineupView::consumeState)
        // ShowPlayer states also go to the router, so they are both rendered and used to open the
        // player.
        val showPlayerStates = viewModel.viewState.ofType(LineupState.ShowPlayer::class.java)
        toUi(showPlayerStates, lineupRouter::showPlayer)
    }

    override val BIND_EVENT: Lifecycle.Event = Lifecycle.Event.ON_CREATE

    override val UNBIND_EVENT: Lifecycle.Event = Lifecycle.Event.ON_DESTROY
}
