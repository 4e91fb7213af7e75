/*
 * Connects a match list router, view and view model through BindingAdapter, between the ON_CREATE
 * and ON_DESTROY lifecycle events. Two view-model navigation streams are subscribed directly to
 * router methods. State, view actions and lifecycle events are routed with Binder's toUi and
 * fromUi helpers.
 */
package se.velrivik.livescore.screens.calendar.match_list

import androidx.lifecycle.Lifecycle
import se.velrivik.livescore.core.Binder
import se.velrivik.livescore.core.BindingAdapter
import se.velrivik.livescore.schedulers.SchedulersFactory

class MatchListBinding2(
    schedulers: SchedulersFactory,
    private val router: MatchListRouter,
    private val view: MatchListView,
    private val viewModel: MatchListViewModel
) : BindingAdapter(schedulers) {

    override fun Binder.bindings() {
        // These subscriptions are added to bindings by hand rather than through toUi or fromUi.
        bindings += viewModel.toMatchInfo.subscribe(router::navigateToMatchInfo)
        bindings += viewModel.toCouponScreen.subscribe(router::navigateToCouponScreen)
        toUi(viewModel.state, view::consumeState)
        fromUi(view.actions, viewModel.actions)
        // The same lifecycle source is passed to both the view and the view model.
        fromUi(observeLifecycleEvents(), view.lifecycleStream)
        fromUi(observeLifecycleEvents(), viewModel.lifecycleStream)
    }

    /**
     * Together with UNBIND_EVENT, this sets the lifecycle window in which the bindings are active.
     */
    override val BIND_EVENT: Lifecycle.Event
        get() = Lifecycle.Event.ON_CREATE
    override val UNBIND_EVENT: Lifecycle.Event
        get() = Lifecycle.Event.ON_DESTROY
}
