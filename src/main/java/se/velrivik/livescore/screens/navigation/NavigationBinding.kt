/*
 * Connects the navigation view, view model, tracker and activity actions from ON_CREATE until
 * ON_DESTROY. Tab clicks from the view and actions from the activity flow into the view model. The
 * view model's state, tab changes, promotions-and-news count and odds-badge flag are pushed out to
 * the view or to the tracker.
 */
package se.velrivik.livescore.screens.navigation

import androidx.lifecycle.Lifecycle
import io.reactivex.rxkotlin.plusAssign
import se.velrivik.livescore.core.Binder
import se.velrivik.livescore.core.BindingAdapter
import se.velrivik.livescore.schedulers.SchedulersFactory

class NavigationBinding(
    schedulers: SchedulersFactory,
    private val view: NavigationView,
    private val viewModel: NavigationViewModel,
    private val tracker: NavigationTracker,
    private val navigationActivityActions: NavigationActivityActions,
) : BindingAdapter(schedulers) {

    override fun Binder.bindings() {
        // Added to disposable so that it is cleared when the binding is unbound.
        disposable += view.actions.subscribe(viewModel.actions::accept)
        toUi(viewModel.state, view::consumeState)
        toUi(viewModel.tabChanges, tracker::trackTabChange)
        toUi(viewModel.promotionsAndNewsCount, view::consumePromotionsAndNewsCount)
        toUi(viewModel.isOddsTabBadgeVisible, view::consumeOddsBadgeVisibility)
        fromUi(navigationActivityActions.observe(), viewModel.actions)
    }

    override val BIND_EVENT = Lifecycle.Event.ON_CREATE
    override val UNBIND_EVENT = Lifecycle.Event.ON_DESTROY
}
