/*
 * Connects the top scorers view, its view model and the ad tracker between creation and
 * destruction. Scorer data and ad state go to the view, ads and ad clicks go to the tracker, and
 * sort order changes go back to the view model. Bindings are first gathered in a separate Binder,
 * then added to the adapter's disposable.
 */
package se.velrivik.livescore.screens.top_scorers

import androidx.lifecycle.Lifecycle
import se.velrivik.livescore.ad_system.util.ForzaAdTracker
import se.velrivik.livescore.core.Binder
import se.velrivik.livescore.core.BindingAdapter
import se.velrivik.livescore.schedulers.SchedulersFactory

class TopScorersBinding(
    val view: TopScorersView,
    val viewModel: TopScorersViewModel,
    val forzaAdTracker: ForzaAdTracker,
    schedulers: SchedulersFactory
) : BindingAdapter(schedulers) {

    override val BIND_EVENT: Lifecycle.Event
        get() = Lifecycle.Event.ON_CREATE

    override val UNBIND_EVENT: Lifecycle.Event
        get() = Lifecycle.Event.ON_DESTROY

    override fun Binder.bindings() {
        val compositeDisposable = disposable
        // This fresh Binder, not the receiver, collects the bindings; its list is read after the
        // with block.
        val binder = Binder(schedulers)
        with(binder) {
            viewModel.data toUi view::updateData
            viewModel.adState toUi view::consumeTopScorersAd
            viewModel.ads toUi forzaAdTracker::trackImpression

            view.sortOrder fromUi viewModel::updateSortOrder

            view.topScorersAdClicks toUi forzaAdTracker::trackClick
        }
        // Hand every binding to the adapter's disposable so it is released on unbind
        for (binding in binder.bindings) {
            compositeDisposable.add(binding)
        }
    }
}
