/*
 * Binds the search ad state to the ad view and the search view, and sends ad view clicks to the ad
 * tracker, from create until destroy.
 */
package se.velrivik.livescore.activities.search

import androidx.lifecycle.Lifecycle
import se.velrivik.livescore.ad_system.util.ForzaAdTracker
import se.velrivik.livescore.core.Binder
import se.velrivik.livescore.core.BindingAdapter
import se.velrivik.livescore.schedulers.SchedulersFactory

class SearchAdBinding(schedulers: SchedulersFactory, private val viewModel: SearchAdViewModel, private val adView: SearchAdView, private val searchView: SearchView, private val adTracker: ForzaAdTracker) : BindingAdapter(schedulers) {
    override fun Binder.bindings() {
        // Both views read the same relay, so each gets the current state when bound and every
        // later change.
        toUi(viewModel.state, adView::consumeAdResult)
        toUi(viewModel.state, searchView::consumeAd)
        toUi(adView.searchItemClicks, adTracker::trackClick)
    }

    override val BIND_EVENT: Lifecycle.Event
        get() = Lifecycle.Event.ON_CREATE
    override val UNBIND_EVENT: Lifecycle.Event
        get() = Lifecycle.Event.ON_DESTROY
}
