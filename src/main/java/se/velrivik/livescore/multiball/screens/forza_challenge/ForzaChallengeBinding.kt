/*
 * Connects the view model's ad results and the host's lifecycle events to the matching view
 * callbacks, each routed through toUi. The bindings are set up on ON_CREATE and torn down on
 * ON_DESTROY.
 */
package se.velrivik.livescore.multiball.screens.forza_challenge

import androidx.lifecycle.Lifecycle

import se.velrivik.livescore.core.Binder
import se.velrivik.livescore.core.BindingAdapter
import se.velrivik.livescore.schedulers.SchedulersFactory

class ForzaChallengeBinding(
    schedulers: SchedulersFactory,
    private val viewModel: ForzaChallengeViewModel,
    private val view: ForzaChallengeView
) :
    BindingAdapter(schedulers) {

    override fun Binder.bindings() {
        viewModel.adState.toUi(view::consumeAd)
        observeLifecycleEvents().toUi(view::consumeLifecycleEvent)
    }

    override val BIND_EVENT: Lifecycle.Event
        get() = Lifecycle.Event.ON_CREATE
    override val UNBIND_EVENT: Lifecycle.Event
        get() = Lifecycle.Event.ON_DESTROY
}
