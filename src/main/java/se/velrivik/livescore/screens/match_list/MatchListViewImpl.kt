/*
 * Connects one match-list page's RecyclerView and SwipeRefreshLayout to reactive streams. Adapter
 * click streams and the pull-to-refresh gesture are mostly throttled and mapped to MatchListAction
 * values, some showing a toast on the way, and all are merged into the single actions observable.
 * Incoming MatchListState values arrive through consumeState, which logs them, registers ad-linked
 * items with a visible-item tracker, updates the adapter and passes the update interval to a
 * relay. That relay drives periodic refresh actions only while the latest event pushed into
 * lifecycleStream is ON_RESUME, so the owner has to push lifecycle events for timed refreshes to
 * run.
 */
package se.velrivik.livescore.screens.match_list

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jakewharton.rxbinding3.swiperefreshlayout.refreshes
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.rxkotlin.ofType
import logging.Logger
import se.velrivik.livescore.multiball.api.isNoConnection
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.match_list.tracking.TrackableEvent
import se.velrivik.livescore.screens.match_list.tracking.TrackableMatchListAd
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListAdapter
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListItem
import se.velrivik.livescore.utils.android.Toasts
import se.velrivik.livescore.utils.kotlin.exhaustive
import se.velrivik.livescore.utils.recycler.animator.NoUpdateItemAnimator
import se.velrivik.livescore.utils.recycler.scrolling_helpers.enforceSingleScrollDirection
import se.velrivik.livescore.utils.recycler.visibility.RecyclerVisibleItemTracker
import se.velrivik.livescore.utils.recycler.visibility.RecyclerVisibleItemTrackerImpl
import se.velrivik.livescore.utils.recycler.visibility.TrackableItem
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeUnit.MILLISECONDS

/**
 * date is attached to refresh actions and log lines, and throttleInterval is read as milliseconds
 * by every throttleFirst below.
 */
class MatchListViewImpl(
        val date: String,
        override val pagePosition: Int,
        private val rootView: View,
        private val adapter: MatchListAdapter,
        schedulers: SchedulersFactory,
        throttleInterval: Long
) :
        MatchListView {
    private val context: Context = rootView.context
    /**
     * A BehaviorRelay replays its latest event to new subscribers, so the interval pipeline still
     * sees ON_RESUME when it subscribes after the page has already resumed.
     */
    override val lifecycleStream: BehaviorRelay<Lifecycle.Event> = BehaviorRelay.create<Lifecycle.Event>()
    private val refreshLayout = rootView.findViewById<SwipeRefreshLayout>(R.id.refresh)
    private val recyclerView = rootView.findViewById<RecyclerView>(R.id.matches)

    /**
     * throttleFirst passes the first click and drops the rest inside the window; with an interval
     * of 500, taps at 0 ms and 300 ms give one MatchClick, while a tap at 600 ms gives a second
     * one.
     */
    private val matchClicksActions = adapter.matchClicks().throttleFirst(throttleInterval, MILLISECONDS, schedulers.computation()).map { MatchListAction.MatchClick(it) }
    private val tournamentClicksActions = adapter.tournamentClicks().throttleFirst(throttleInterval, MILLISECONDS, schedulers.computation()).map { MatchListAction.TournamentClick(it) }
    /**
     * Neither of these two streams is throttled, so every click becomes an action.
     */
    private val allCompetitionsActions = adapter.allCompetitionsClicks().map { MatchListAction.AllCompetitionsClick(it) }
    private val genderChangedActions = adapter.genderChangedClicks().map { MatchListAction.GenderChanged(it) }

    /**
     * The toast sits after the throttle, so clicks dropped by the throttle show no toast.
     */
    private val followTournamentActions = adapter.followTournamentClicks()
            .throttleFirst(throttleInterval, MILLISECONDS, schedulers.computation())
            .doOnNext { tournament ->
                context.getString(R.string.followed_xxx, tournament.name).let { message ->
                    Toasts.showToast(context, message)
                }
            }
            .map { MatchListAction.FollowTournamentClick(it) }

    /**
     * isTeamFollowed is the state before the click, so an already followed team turns into an
     * unfollow action, and the toast text matches the chosen action.
     */
    private val followTeamActions = adapter.followTeamClicks().throttleFirst(throttleInterval, MILLISECONDS, schedulers.computation())
            .map { (team, isTeamFollowed, inFollowedSection) ->
                if (isTeamFollowed) {
                    context.getString(R.string.unfollowed_xxx, team.name).let { message ->
                        Toasts.showToast(context, message)
                    }
                    MatchListAction.UnfollowTeamClick(team.id, inFollowedSection)
                } else {
                    context.getString(R.string.followed_xxx, team.name).let { message ->
                        Toasts.showToast(context, message)
                    }
                    MatchListAction.FollowTeamClick(team, inFollowedSection)
                }
            }

    private val followMatchActions = adapter.followMatchClicks().throttleFirst(throttleInterval, MILLISECONDS, schedulers.computation())
            .map { match ->
                when (match.isMatchFollowed) {
                    true -> {
                        context.getString(R.string.unfollowed_xxx, match.description).let { message ->
                            Toasts.showToast(context, message)
                        }
                        MatchListAction.UnfollowMatchClick(match.id, match.inFollowedSection)
                    }
                    false -> {
                        context.getString(R.string.followed_xxx, match.description).let { message ->
                            Toasts.showToast(context, message)
                        }
                        MatchListAction.FollowMatchClick(match)
                    }
                }.exhaustive
            }


    private val setNotificationsActions = adapter.setNotificationsClicks().throttleFirst(throttleInterval, MILLISECONDS, schedulers.computation())
            .map { MatchListAction.SetNotificationsClick(it) }

    private val muteMatchActions = adapter.muteMatchClicks().throttleFirst(throttleInterval, MILLISECONDS, schedulers.computation())
            .map { (id, mute) -> MatchListAction.MuteMatchClick(id, mute) }

    /**
     * Each pull gesture asks for a refresh of this page's date.
     */
    private val refreshActions = refreshLayout.refreshes().throttleFirst(throttleInterval, MILLISECONDS, schedulers.computation())
            .map { MatchListAction.RefreshPage(date) }


    /**
     * Receives the update interval from each content state, counted in seconds by the interval
     * below.
     */
    private val intervalRefreshRelay = PublishRelay.create<Long>()
    /**
     * Interval ticks are timed on the shared computation scheduler.
     */
    private val scheduler = schedulers.computation()
    /**
     * distinctUntilChanged keeps repeated content states with the same interval from restarting
     * the timer, and switchMap drops the old timer when a new value arrives. Each ON_RESUME starts
     * a timer with zero initial delay. With an interval of 30, that gives an IntervalRefresh at 0,
     * 30 and 60 seconds until any other lifecycle event ends it through takeUntil. The replayed
     * ON_RESUME seen by takeUntil at subscription is filtered out, so it does not end the timer at
     * once.
     */
    private val intervalRefreshActions = intervalRefreshRelay
            .distinctUntilChanged()
            .observeOn(schedulers.commonPool())
            .switchMap { intervalRefreshesValue ->
                lifecycleStream
                        .filter { it == Lifecycle.Event.ON_RESUME }
                        .switchMap {
                            Logger.log("intervalRefreshesValue = $intervalRefreshesValue")
                            Observable
                                    .interval(0L, intervalRefreshesValue, TimeUnit.SECONDS, scheduler)
                                    .map { MatchListAction.IntervalRefresh(date) }
                                    .takeUntil(lifecycleStream.filter { it != Lifecycle.Event.ON_RESUME })
                        }
            }

    private val couponActions = adapter.couponClicks().throttleFirst(throttleInterval, TimeUnit.MILLISECONDS, schedulers.computation()).map {
        MatchListAction.CouponClick(it)
    }
    private val couponToggleNotificationsActions = adapter.couponToggleNotificationsClicks().throttleFirst(throttleInterval, TimeUnit.MILLISECONDS, schedulers.computation()).map {
        MatchListAction.CouponToggleNotificationsClick(it.first, it.second)
    }
    /**
     * Logging comes before the throttle, so taps that are later dropped are still logged.
     */
    private val hideMatchListAdActions = adapter.hideMatchListAdClicks()
            .doOnNext { ad ->
                Logger.log("Hide Ad! forza ad type = ${ad::class.java}.")
            }
            .throttleFirst(throttleInterval, TimeUnit.MILLISECONDS, schedulers.computation())
            .map { MatchListAction.HideMatchListAdClick(it) }

    private val matchListAdActions = adapter.matchListAdClicks()
            .doOnNext { ad ->
                Logger.log("Match List Ad click! forza ad type = ${ad::class.java}.")
            }
            .throttleFirst(throttleInterval, TimeUnit.MILLISECONDS, schedulers.computation())
            .map { MatchListAction.MatchListAdClick(it) }

    private val addToCalendarActions = adapter.addToCalendarClicks()
            .doOnNext { Logger.log("Add to external calendar: ${it.first.title}") }
            .throttleFirst(throttleInterval, TimeUnit.MILLISECONDS, schedulers.computation())
            .map { MatchListAction.AddToCalendarClick(it.first, it.second) }

    /**
     * Ad displays pass through unthrottled, one action per display.
     */
    private val adDisplayActions = adapter.adDisplays()
            .map { MatchListAction.AdDisplay(it) }

    /**
     * throttleLast emits the latest selection at the end of each 10 ms window, so a burst of
     * filter changes collapses into its final value.
     */
    private val selectedFiltersActions = adapter.observeSelectedFilters()
        .throttleLast(10L, MILLISECONDS, schedulers.computation())
        .map { MatchListAction.SelectedFiltersChanged(it) }

    private val selectOutcomeActions = adapter.observeAddOutcomes().map { MatchListAction.SelectOutcome(it) }
    private val deselectOutcomeActions = adapter.observeRemoveOutcomes().map { MatchListAction.DeselectOutcome(it) }

    /**
     * merge interleaves the sources in emission order with no priority, and an error from any
     * source ends the merged stream.
     */
    override val actions: Observable<MatchListAction> = Observable.merge(
            listOf(
                    refreshActions,
                    intervalRefreshActions,
                    allCompetitionsActions,
                    genderChangedActions,
                    followTournamentActions,
                    followTeamActions,
                    followMatchActions,
                    setNotificationsActions,
                    muteMatchActions,
                    matchClicksActions,
                    tournamentClicksActions,
                    couponActions,
                    couponToggleNotificationsActions,
                    hideMatchListAdActions,
                    matchListAdActions,
                    addToCalendarActions,
                    adDisplayActions,
                    selectedFiltersActions,
                    selectOutcomeActions,
                    deselectOutcomeActions
            )
    )

    /* Tracking */
    private val itemTracker: RecyclerVisibleItemTracker<MatchListItem> = RecyclerVisibleItemTrackerImpl(recyclerView) { adapter.getItemPosition(it) }

    /* Match tracking */
    override val trackableEvents: Observable<TrackableEvent> =
            itemTracker.observeTrackableItems().ofType<TrackableItem.Composite<MatchListItem>>().map { TrackableEvent(it) }

    /**
     * The init block runs after every property initializer above, so recyclerView and adapter
     * already exist when the list is set up.
     */
    init {
        // init ui
        initMatches()
    }

    private fun initMatches() {
        val itemAnimator = NoUpdateItemAnimator()
        val manager = LinearLayoutManager(rootView.context, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = manager
        recyclerView.adapter = adapter
        recyclerView.itemAnimator = itemAnimator
        recyclerView.setHasFixedSize(true)
        // Keeps at most one recycled view of view type 0 in the pool.
        recyclerView.recycledViewPool.setMaxRecycledViews(0, 1)
        // Re-anchor the list when items are inserted at its start
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // Scrolls only when the insert is at index 0 and the user is already at the top; a
                // user scrolled further down keeps their position.
                if (positionStart == 0 && manager.findFirstVisibleItemPosition() == 0) {
                    manager.scrollToPosition(0)
                }
            }
        })
        // Applied last, after the layout manager and adapter are attached.
        recyclerView.enforceSingleScrollDirection()
    }

    /**
     * Builds one log line per state; the item-list state logs only its class name, so the full
     * item list is not written out.
     */
    private fun logState(matchListState: MatchListState) {
        val logMessage = when (matchListState) {
            is MatchListState.Init,
            is MatchListState.Progress -> {
                matchListState.toString()
            }
            is MatchListState.Error -> {
                matchListState.toString()
            }
            is MatchListState.Content.MatchListItems -> {
                // Only the class name is taken, never the items themselves.
                matchListState.javaClass.toString()
            }
            is MatchListState.Content.Error.Unknown -> {
                "MatchListState.Content.Error.Unknown error ${matchListState.error}"
            }
            is MatchListState.Content.Error.Network -> {
                "MatchListState.Content.Error.Network error ${matchListState.error}"
            }
        }
        Logger.log("Date: $date State = $logMessage")
    }

    /**
     * Tracking registration runs before the adapter update for every Content state, both item
     * lists and content errors. A plain Error only stops the spinner and shows a toast; the
     * adapter keeps its previous items, and the relay gets no new interval, so any running timer
     * continues.
     */
    override fun consumeState(state: MatchListState) {
        logState(state)
        if (state is MatchListState.Content) {
            registerItemsToTrack(state.trackableItems)
        }
        when (state) {
            is MatchListState.Init -> Unit
            is MatchListState.Progress -> adapter.updateItems(state.progressItems)

            is MatchListState.Error -> {
                refreshLayout.isRefreshing = false
                Toasts.showToast(
                        context,
                        when (state.error.isNoConnection()) {
                            true -> R.string.no_connection
                            false -> R.string.something_went_wrong
                        }
                )
            }

            is MatchListState.Content.MatchListItems -> {
                refreshLayout.isRefreshing = false
                adapter.updateItems(state.items)
                // A value equal to the previous one is ignored downstream, so the refresh timer
                // keeps its phase.
                intervalRefreshRelay.accept(state.updateInterval)
            }
            is MatchListState.Content.Error -> {
                refreshLayout.isRefreshing = false
                adapter.updateItems(state.items)
                // Content errors still carry items and an interval, so the list and the timer keep
                // updating.
                intervalRefreshRelay.accept(state.updateInterval)
            }
        }.exhaustive
    }

    /**
     * Registers each ad's items under the ad's tag with its strategy; an empty map registers
     * nothing.
     */
    private fun registerItemsToTrack(map: Map<TrackableMatchListAd, List<MatchListItem>>) {
        map.forEach { (ad, items) ->
            itemTracker.registerCompositeItem(
                    ad.tag,
                    items,
                    ad.strategy
            )
        }
    }

    override fun scrollToTop(smooth: Boolean) {
        // The smooth scroll animates through the positions in between, while the plain one jumps
        // straight to the first item.
        if (smooth) {
            recyclerView.smoothScrollToPosition(0)
        } else {
            recyclerView.scrollToPosition(0)
        }
    }
}
