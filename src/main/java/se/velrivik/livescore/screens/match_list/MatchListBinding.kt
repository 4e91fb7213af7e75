/*
 * Connects the match list screen's view model to its view, router and two trackers while the
 * screen is started. Navigation streams from the view model each call one router method, and state
 * and tracker events are routed to view and tracker consumers through toUi. View actions and
 * lifecycle events from both view and view model are fed back through fromUi.
 */
package se.velrivik.livescore.screens.match_list

import androidx.lifecycle.Lifecycle
import io.reactivex.rxkotlin.plusAssign
import se.velrivik.livescore.core.Binder
import se.velrivik.livescore.core.BindingAdapter
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.match_list.tracking.CouponTracker
import se.velrivik.livescore.screens.match_list.tracking.MatchListTracker

class MatchListBinding(
    schedulers: SchedulersFactory,
    private val router: MatchListRouter,
    private val view: MatchListView,
    private val viewModel: MatchListViewModel,
    private val couponTracker: CouponTracker,
    private val matchListTracker: MatchListTracker
) : BindingAdapter(schedulers) {

    override fun Binder.bindings() {
        bindings.add(viewModel.openOddsUrl.subscribe(router::openOddsDeepLink))
        bindings.add(viewModel.toMatchInfo.subscribe(router::navigateToMatchInfo))
        bindings.add(viewModel.toTournamentInfo.subscribe(router::navigateToTournamentInfo))
        bindings.add(viewModel.toCouponScreen.subscribe(router::navigateToCouponScreen))
        bindings.add(viewModel.toSubscriptionScreen.subscribe(router::navigateToSubscriptionScreen))
        bindings.add(viewModel.toNotificationsScreen.subscribe(router::navigateToNotificationsScreen))
        bindings.add(viewModel.openMatchListAd.subscribe(router::openMatchListAd))
        // Each emission is destructured into its alarm match type and match id, which are passed
        // to the router as two arguments.
        bindings.add(viewModel.addToCalendar.subscribe { (alarmMatchType, matchId) -> router.addToCalendar(alarmMatchType, matchId) })

        viewModel.state toUi view::consumeState

        view.actions fromUi viewModel.actions
        observeLifecycleEvents() fromUi view.lifecycleStream
        observeLifecycleEvents() fromUi viewModel.lifecycleStream
        // Tracking events are moved onto the common pool scheduler before reaching the view model,
        // and this subscription is held in disposable rather than bindings.
        disposable += view.trackableEvents.observeOn(schedulers.commonPool()).subscribe(viewModel.trackableEvents)

        viewModel.couponTrackerEvents toUi couponTracker::consume
        viewModel.matchListTrackerEvents toUi matchListTracker::consume

        // Only true values scroll, and always animated; false is ignored.
        viewModel.scrollUp toUi { scrollUp ->
            if (scrollUp) {
                view.scrollToTop(true)
            }
        }
    }

    /**
     * Bindings are attached at ON_START and released at ON_STOP.
     */
    override val BIND_EVENT: Lifecycle.Event get() = Lifecycle.Event.ON_START
    override val UNBIND_EVENT: Lifecycle.Event get() = Lifecycle.Event.ON_STOP

    /**
     * Lets callers scroll the view directly, without going through the view model's scrollUp
     * stream.
     */
    fun scrollToTop(animated: Boolean) {
        view.scrollToTop(animated)
    }
}
