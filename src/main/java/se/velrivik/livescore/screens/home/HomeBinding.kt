/*
 * Wires the home view, view model, router and ad tracker together. View actions and lifecycle
 * events flow into the view model. View-model streams drive navigation, state rendering and ad
 * tracking. The bind and unbind events are set to ON_START and ON_STOP, and onResume sets up the
 * screen bars again.
 */
package se.velrivik.livescore.screens.home

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import se.velrivik.livescore.core.Binder
import se.velrivik.livescore.core.BindingAdapter
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.home.tracking.HomeAdTracker

class HomeBinding(
    schedulers: SchedulersFactory,
    private val view: HomeView,
    private val viewModel: HomeViewModel,
    private val router: HomeRouter,
    private val homeAdTracker: HomeAdTracker
) : BindingAdapter(schedulers) {

    override fun Binder.bindings() {
        fromUi(view.actions, viewModel.actions)

        routeTo(viewModel.toMatchInfo, router::navigateToMatchInfo)
        routeTo(viewModel.toTeamInfo, router::navigateToTeamInfo)

        toUi(viewModel.openHomeAd, router::openHomeAd)
        // These lambdas drop the emitted value because the router calls take no arguments.
        toUi(viewModel.toEditScreen) { router.toEditScreen() }
        toUi(viewModel.toSearch) { router.toSearchScreen() }
        toUi(viewModel.state, view::consumeState)

        toUi(viewModel.homeAdTrackerEvents, homeAdTracker::consume)

        fromUi(observeLifecycleEvents(), viewModel.lifecycleStream)
        // The same lifecycle stream also feeds the view, so both receive the events.
        fromUi(observeLifecycleEvents(), view.lifecycleStream)
    }

    override val BIND_EVENT: Lifecycle.Event
        get() = Lifecycle.Event.ON_START

    override val UNBIND_EVENT: Lifecycle.Event
        get() = Lifecycle.Event.ON_STOP

    /**
     * Passes back-stack changes to the router, which decides whether to go back.
     */
    fun onBackStackChanged() = router.goToPrevScreenIfNeeded()

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Runs after the base handling on every resume, so the bars are set again whenever the
        // screen returns.
        view.initScreenBars()
    }
}
