/*
 * Renders one date's page of a match list and turns user input into a single stream of
 * MatchListAction. Adapter clicks, pull-to-refresh and a timed refresh are each throttled or
 * debounced, mapped to actions and merged into actions. consumeState draws each incoming
 * MatchListState, manages a no-connection snackbar and feeds the state's update interval into a
 * relay that drives the timed refresh. lifecycleStream must be fed lifecycle events from outside:
 * ON_RESUME starts the refresh timer, and ON_PAUSE stops it and emits coupon Reset events. Coupon
 * visibility is tracked by registering each content state's trackable items and exposing emit and
 * reset events through couponTrackableEvents.
 */
package se.velrivik.livescore.screens.calendar.match_list

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.swiperefreshlayout.refreshes
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import l.a.a
import se.velrivik.livescore.screens.calendar.R
import se.velrivik.livescore.screens.calendar.match_list.adapter.MatchListAdapter
import se.velrivik.livescore.screens.calendar.match_list.adapter.MatchListItem
import se.velrivik.livescore.screens.calendar.match_list.adapter.NoUpdateItemAnimator
import se.velrivik.livescore.screens.calendar.match_list.recycler_items_visibility.RecyclerVisibleItemTracker
import se.velrivik.livescore.screens.calendar.match_list.recycler_items_visibility.RecyclerVisibleItemTrackerImpl
import se.velrivik.livescore.screens.calendar.match_list.recycler_items_visibility.TrackableItem
import se.velrivik.livescore.utils.android.showToast
import se.velrivik.livescore.utils.kotlin.exhaustive
import se.velrivik.livescore.utils.uikit.R as RUiKit

class MatchListViewImpl(
    val date: String,
    override val pagePosition: Int,
    private val activity: FragmentActivity,
    private val root: View,
    private val matchListAdapter: MatchListAdapter,
    private val schedulers: SchedulersFactory,
    private val appTheme: AppTheme,
    clickDebounceInMs: Long
) : MatchListView {

    /**
     * Kept so that only one indefinite snackbar exists; it is re-shown while offline and set back
     * to null once the network returns.
     */
    private var snackbar: Snackbar? = null

    /**
     * A BehaviorRelay replays the latest event to new subscribers, so a timer subscription made
     * after ON_RESUME still sees that event and starts.
     */
    override val lifecycleStream: BehaviorRelay<Lifecycle.Event> = BehaviorRelay.create()

    private val refresh: SwipeRefreshLayout = root.findViewById(R.id.refresh)
    private val matches: RecyclerView = root.findViewById(R.id.matches)

    /**
     * throttleFirst passes the first click and drops the rest of the window; with a 500 ms window,
     * two taps 200 ms apart give one MatchClick.
     */
    private val matchClicks = matchListAdapter.matchClicks()
        .throttleFirst(clickDebounceInMs, TimeUnit.MILLISECONDS, schedulers.computation())
        .map(MatchListAction::MatchClick)

    /**
     * Unlike the other clicks this uses debounce, so the action is emitted only after
     * clickDebounceInMs without a further click, and it carries the last click.
     */
    private val allCompetitionsClicks = matchListAdapter.allCompetitionsClicks()
        .debounce(clickDebounceInMs, TimeUnit.MILLISECONDS, schedulers.computation())
        .map(MatchListAction::AllCompetitionsClick)

    /**
     * The toast always uses the followed text and is shown only for clicks that pass the throttle.
     */
    private val followTournamentClicks = matchListAdapter.followTournamentClicks()
        .throttleFirst(clickDebounceInMs, TimeUnit.MILLISECONDS, schedulers.computation())
        .doOnNext { showToast(activity, activity.getString(RUiKit.string.followed_xxx, it.name)) }
        .map(MatchListAction::FollowTournamentClick)

    /**
     * The pair holds the team and whether it is followed now; the action flips that state,
     * unfollowing by id or following with the full team. The else branch cannot be reached, since
     * the two conditions cover both boolean values.
     */
    private val followTeamClicks = matchListAdapter.followTeamClicks()
        .throttleFirst(clickDebounceInMs, TimeUnit.MILLISECONDS, schedulers.computation())
        .map {
            val team = it.first
            val isFollowed = it.second
            when {
                isFollowed -> {
                    showToast(activity, activity.getString(RUiKit.string.unfollowed_xxx, team.name))
                    MatchListAction.UnfollowTeamClick(team.id)
                }
                !isFollowed -> {
                    showToast(activity, activity.getString(RUiKit.string.followed_xxx, team.name))
                    MatchListAction.FollowTeamClick(team)
                }
                else -> throw NoWhenBranchMatchedException()
            }.exhaustive
        }

    /**
     * The same flip as for teams, keyed on isMatchFollowed, with the match description in the
     * toast.
     */
    private val followMatchClicks = matchListAdapter.followMatchClicks()
        .throttleFirst(clickDebounceInMs, TimeUnit.MILLISECONDS, schedulers.computation())
        .map {
            when {
                it.isMatchFollowed -> {
                    showToast(activity, activity.getString(RUiKit.string.unfollowed_xxx, it.description))
                    MatchListAction.UnfollowMatchClick(it.id)
                }
                !it.isMatchFollowed -> {
                    showToast(activity, activity.getString(RUiKit.string.followed_xxx, it.description))
                    MatchListAction.FollowMatchClick(it)
                }
                else -> throw NoWhenBranchMatchedException()
            }.exhaustive
        }

    /**
     * The action carries this page's date, so the refresh applies to this page's day.
     */
    private val refreshes = refresh.refreshes()
        .throttleFirst(clickDebounceInMs, TimeUnit.MILLISECONDS, schedulers.computation())
        .map { MatchListAction.RefreshPage(date) }

    /**
     * Receives the update interval, in seconds, from each content state.
     */
    private val intervalRefreshesValue = PublishRelay.create<Long>()
    /**
     * All interval ticks run on the shared computation scheduler.
     */
    private val intervalScheduler = schedulers.computation()

    // Emits periodic refreshes between the start and stop lifecycle events of the screen
    private val intervalRefreshes = intervalRefreshesValue
        .distinctUntilChanged()
        .observeOn(schedulers.commonPool())
        .switchMap { intervalRefreshValue ->
            lifecycleStream
                .filter { it == Lifecycle.Event.ON_RESUME }
                .switchMap {
                    a.a("intervalRefreshesValue = $intervalRefreshValue")
                    // Initial delay 0 gives a tick at once, then one per period; a value of 30
                    // ticks at 0, 30, 60 s until ON_PAUSE. Because the inner stream resubscribes
                    // to the replaying lifecycleStream, a new interval value while resumed
                    // restarts the timer with an immediate tick.
                    Observable.interval(0, intervalRefreshValue, TimeUnit.SECONDS, intervalScheduler)
                        .map { MatchListAction.IntervalRefresh(date) }
                        .takeUntil(lifecycleStream.filter { it == Lifecycle.Event.ON_PAUSE })
                }
        }

    private val couponClicks = matchListAdapter.couponClicks()
        .throttleFirst(clickDebounceInMs, TimeUnit.MILLISECONDS, schedulers.computation())
        .map(MatchListAction::CouponClick)

    /**
     * doOnNext sits before throttleFirst, so it sees every raw click, including ones the throttle
     * then drops.
     */
    private val hideMatchListAdClicks = matchListAdapter.hideMatchListAdClicks()
        .doOnNext { a.a("hideMatchListAdClick: $it") }
        .throttleFirst(clickDebounceInMs, TimeUnit.MILLISECONDS, schedulers.computation())
        .map(MatchListAction::HideMatchListAdClick)

    /**
     * Item positions are looked up through the adapter, so tracked items resolve to indices only
     * while the adapter holds them.
     */
    private val recyclerVisibleItemTracker: RecyclerVisibleItemTracker<MatchListItem> =
        RecyclerVisibleItemTrackerImpl(
            recyclerView = matches,
            indexResolver = { matchListAdapter.getItemPosition(it) }
        )

    /**
     * Nothing reaches subscribers until actions itself is subscribed; clicks made before that are
     * not replayed by the merged stream.
     */
    override val actions: Observable<MatchListAction> = Observable.merge(
        listOf(
            refreshes,
            intervalRefreshes,
            allCompetitionsClicks,
            followTournamentClicks,
            followTeamClicks,
            followMatchClicks,
            matchClicks,
            couponClicks,
            hideMatchListAdClicks
        )
    )

    /**
     * Combines emit events for visible composite items with reset events sent on pause.
     */
    override val couponTrackableEvents: Observable<TrackableEvent> = Observable.merge(
        observeCouponTrackableItems(),
        observeCouponResetEvent()
    )

    /**
     * Runs after all property initializers above, so matches and the tracker already exist when
     * the list is set up.
     */
    init {
        initMatches(root.context)
    }

    private fun initMatches(context: Context) {
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        matches.layoutManager = layoutManager
        matches.adapter = matchListAdapter
        matches.itemAnimator = NoUpdateItemAnimator()
        // Keeps the list at the top when items are inserted above a list scrolled to the top
        matchListAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // Example: the list sits at the top and a row is inserted at 0; without scrolling,
                // the old first row stays anchored and the new row ends up above the viewport.
                if (positionStart == 0 && layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    layoutManager.scrollToPosition(0)
                }
            }
        })
    }

    /**
     * For MatchListItems only the class name is used, so the full item list is not turned into
     * text.
     */
    private fun logState(state: MatchListState) {
        val text = when (state) {
            is MatchListState.Init,
            is MatchListState.Progress,
            is MatchListState.Error -> state.toString()
            is MatchListState.Content.MatchListItems -> state.javaClass.toString()
            is MatchListState.Content.Error.Unknown -> "MatchListState.Content.Error.Unknown error ${state.error}"
            is MatchListState.Content.Error.Network -> "MatchListState.Content.Error.Network error ${state.error}"
        }

        a.a("Date: $date State = $text")
    }

    /**
     * Snackbar handling and item registration run for every Content state, before the per-type
     * rendering below.
     */
    override fun consumeState(state: MatchListState) {
        logState(state)
        if (state is MatchListState.Content) {
            registerItemsToTrack(state.trackableItems)

            // Three cases: offline with no snackbar creates, colours and shows one; offline with a
            // hidden snackbar re-shows it; online dismisses it and drops the reference.
            if (!state.isNetworkAvailable) {
                if (snackbar == null) {
                    snackbar = Snackbar.make(
                        root,
                        RUiKit.string.no_internet_connectionx,
                        Snackbar.LENGTH_INDEFINITE
                    ).apply {
                        view.setBackgroundColor(appTheme.primaryColor)
                        show()
                    }
                } else if (!snackbar!!.isShown) {
                    snackbar!!.show()
                }
            } else {
                snackbar?.dismiss()
                snackbar = null
            }
        }

        // exhaustive makes this when an expression, so a new MatchListState subtype fails to
        // compile until it is handled here.
        when (state) {
            is MatchListState.Init -> {
            }

            is MatchListState.Progress -> {
                matchListAdapter.updateItems(state.progressItems)
            }

            is MatchListState.Error -> {
                // No interval is pushed here, so a running timer keeps its last period.
                refresh.isRefreshing = false
                showToast(activity, RUiKit.string.error)
            }

            is MatchListState.Content.MatchListItems -> {
                refresh.isRefreshing = false
                matchListAdapter.updateItems(state.items)

                // An unchanged interval is dropped by distinctUntilChanged, so routine content
                // updates do not restart the timer.
                intervalRefreshesValue.accept(state.updateInterval)
            }

            is MatchListState.Content.Error -> {
                refresh.isRefreshing = false
                matchListAdapter.updateItems(state.items)

                intervalRefreshesValue.accept(state.updateInterval)
            }

        }.exhaustive
    }

    /**
     * On each ON_PAUSE, the composite items visible at that moment each yield one Reset event;
     * when none are visible, nothing is emitted.
     */
    private fun observeCouponResetEvent(): Observable<TrackableEvent> = lifecycleStream
        .doOnNext { a.a("Lifecycle event: $it") }
        .filter { it == Lifecycle.Event.ON_PAUSE }
        .map { recyclerVisibleItemTracker.getVisibleCompositeTrackableItems() }
        .filter { it.isNotEmpty() }
        .map { items -> items.map { TrackableEvent.Reset(it) } }
        .flatMapIterable { it }

    /**
     * Tracked items that are not Composite are filtered out.
     */
    private fun observeCouponTrackableItems(): Observable<TrackableEvent.Emit> {
        return recyclerVisibleItemTracker.observeTrackableItems()
            .ofType(TrackableItem.Composite::class.java)
            .map(TrackableEvent::Emit)
    }

    /**
     * Called for every Content state; each coupon id is registered with its items, and the
     * callback object overrides nothing.
     */
    private fun registerItemsToTrack(items: Map<String, List<MatchListItem>>): Unit = items
        .forEach { (couponId, items) ->
            recyclerVisibleItemTracker
                .registerCompositeItem(
                    key = couponId,
                    items = items,
                    eventCallback = object : RecyclerVisibleItemTracker.CompositeItemCallback {}
                )
        }
}
