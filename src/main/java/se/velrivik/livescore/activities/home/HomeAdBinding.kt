/*
 * Wires the home ad flow: each result in the view model's ad state goes to the handler, and each
 * ad the handler reports as clicked goes to the ad tracker.
 */
package se.velrivik.livescore.activities.home

import androidx.lifecycle.Lifecycle
import se.velrivik.livescore.ad_system.util.ForzaAdTracker
import se.velrivik.livescore.core.Binder
import se.velrivik.livescore.core.BindingAdapter
import se.velrivik.livescore.schedulers.SchedulersFactory

class HomeAdBinding(
    schedulers: SchedulersFactory,
    private val homeAdViewModel: HomeAdViewModel,
    private val homeAdHandler: HomeAdHandler,
    private val adTracker: ForzaAdTracker) : BindingAdapter(schedulers) {

    override fun Binder.bindings() {
        toUi(homeAdViewModel.adState, homeAdHandler::consumeAd)
        toUi(homeAdHandler.adClicks, adTracker::trackClick)
    }

    /**
     * Create and destroy are the bind and unbind events, the widest span the lifecycle offers.
     */
    override val BIND_EVENT: Lifecycle.Event
        get() = Lifecycle.Event.ON_CREATE

    override val UNBIND_EVENT: Lifecycle.Event
        get() = Lifecycle.Event.ON_DESTROY
}
