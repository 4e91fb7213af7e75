/*
 * Connects the legacy live-feed view, view model and router, with ON_CREATE and ON_DESTROY as the
 * bind and unbind events. The view model's toMap goes to router::openMap, view actions go to the
 * view model, and viewState goes to the view's consumeState.
 */
package se.velrivik.livescore.activities.match.legacyLiveFeed

import androidx.lifecycle.Lifecycle
import se.velrivik.livescore.core.Binder
import se.velrivik.livescore.core.BindingAdapter
import se.velrivik.livescore.schedulers.SchedulersFactory

class LegacyLiveFeedBinding(
    schedulers: SchedulersFactory,
    private val view: LegacyLiveFeedView,
    private val viewModel: LegacyLiveFeedViewModel,
    private val router: LegacyLiveFeedRouter
) : BindingAdapter(schedulers) {

    override val BIND_EVENT: Lifecycle.Event get() = Lifecycle.Event.ON_CREATE
    override val UNBIND_EVENT: Lifecycle.Event get() = Lifecycle.Event.ON_DESTROY

    override fun Binder.bindings() {
        fromUi(viewModel.toMap, router::openMap)
        fromUi(view.actions, viewModel.actions)

        toUi(viewModel.viewState, view::consumeState)
    }
}
