/*
 * Wires the live feed view model to its view and router inside a Binder. Screen state and ad state
 * flow to the view, view actions and lifecycle events flow back into the view model, and the view
 * model's open-ad and open-stream requests go to the router.
 */
package se.velrivik.livescore.screens.match_info.live_feed

import androidx.lifecycle.Lifecycle
import se.velrivik.livescore.core.Binder
import se.velrivik.livescore.core.BindingAdapter
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.match_info.live_feed.view.LiveFeedView

class LiveFeedBinding(
    schedulers: SchedulersFactory,
    private val viewModel: LiveFeedViewModel,
    private val view: LiveFeedView,
    private val liveFeedRouter: LiveFeedRouter
) : BindingAdapter(schedulers) {

    override fun Binder.bindings() {
        apply {
            toUi(viewModel.state, view::consume)
            toUi(viewModel.adState, view::consumeAds)
            fromUi(view.actions, viewModel.actions)
            // Lifecycle events observed by the adapter are forwarded so the view model can react
            // to them.
            fromUi(observeLifecycleEvents(), viewModel.lifecycleStream)

            toUi(viewModel.openAd, liveFeedRouter::openAd)
            toUi(viewModel.openTvStream, liveFeedRouter::openTvStream)
        }
    }

    override val BIND_EVENT = Lifecycle.Event.ON_CREATE
    override val UNBIND_EVENT = Lifecycle.Event.ON_DESTROY

}
