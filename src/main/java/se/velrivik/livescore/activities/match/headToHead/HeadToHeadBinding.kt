/*
 * Pairs the view model's viewState with the view's consumeState, so each state the view model
 * emits is handed to the view. ON_CREATE and ON_DESTROY are given as the bind and unbind lifecycle
 * events.
 */
package se.velrivik.livescore.activities.match.headToHead

import androidx.lifecycle.Lifecycle
import se.velrivik.livescore.core.Binder
import se.velrivik.livescore.core.BindingAdapter
import se.velrivik.livescore.schedulers.SchedulersFactory

class HeadToHeadBinding(
    schedulers: SchedulersFactory,
    private val view: HeadToHeadView,
    private val viewModel: HeadToHeadViewModel
) : BindingAdapter(schedulers) {

    override fun Binder.bindings() {
        toUi(viewModel.viewState, view::consumeState)
    }

    override val BIND_EVENT: Lifecycle.Event = Lifecycle.Event.ON_CREATE
    override val UNBIND_EVENT: Lifecycle.Event = Lifecycle.Event.ON_DESTROY
}
