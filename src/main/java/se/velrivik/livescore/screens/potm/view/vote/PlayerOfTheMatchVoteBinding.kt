package se.velrivik.livescore.screens.potm.view.vote

import androidx.lifecycle.Lifecycle
import se.velrivik.livescore.core.Binder
import se.velrivik.livescore.core.BindingAdapter
import se.velrivik.livescore.schedulers.SchedulersFactory

class PlayerOfTheMatchVoteBinding(
    private val view: PlayerOfTheMatchVoteView,
    private val viewModel: PlayerOfTheMatchVoteViewModel,
    private val voteListener: PlayerOfTheMatchVoteListener,
    schedulers: SchedulersFactory
) : BindingAdapter(schedulers) {
    /**
     * Binds from ON_CREATE to ON_DESTROY, so state updates and finish events are delivered for the
     * whole life of the fragment's view.
     */
    override val BIND_EVENT: Lifecycle.Event = Lifecycle.Event.ON_CREATE

    override val UNBIND_EVENT: Lifecycle.Event = Lifecycle.Event.ON_DESTROY

    override fun Binder.bindings() {
        viewModel.state toUi view::consumeState
        // Each finish event from the view model ends voting and closes the screen.
        toUi(viewModel.finishEvent, voteListener::votingDone)
        view.actions fromUi viewModel.actions
    }
}
