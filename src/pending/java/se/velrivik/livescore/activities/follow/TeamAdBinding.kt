/*
 * Connects the team ad view model to the ad handler and the impression tracker for the lifecycle
 * span set below.
 */
package se.velrivik.livescore.activities.follow

import androidx.lifecycle.Lifecycle
import se.velrivik.livescore.ad_system.util.ForzaAdTracker
import se.velrivik.livescore.ads.EntityInfoAdHandler
import se.velrivik.livescore.core.Binder
import se.velrivik.livescore.core.BindingAdapter
import se.velrivik.livescore.schedulers.SchedulersFactory

class TeamAdBinding(
    schedulers: SchedulersFactory,
    private val teamAdViewModel: TeamAdViewModel,
    private val adHandler: EntityInfoAdHandler,
    private val adTracker: ForzaAdTracker
) : BindingAdapter(schedulers) {

    override fun Binder.bindings() {
        // The handler receives every state, NoAd included, so it can react when no ad is
        // available.
        toUi(teamAdViewModel.state, adHandler::consumeAd)
        // The tracker gets only AdAvailable results, so NoAd never counts as an impression.
        toUi(teamAdViewModel.ads, adTracker::trackImpression)
    }

    /**
     * Binding at ON_CREATE and unbinding at ON_DESTROY keeps both consumers subscribed for the
     * whole created lifetime.
     */
    override val BIND_EVENT: Lifecycle.Event
        get() = Lifecycle.Event.ON_CREATE

    override val UNBIND_EVENT: Lifecycle.Event
        get() = Lifecycle.Event.ON_DESTROY
}
