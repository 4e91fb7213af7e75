/*
 * Connects the home screen's match list, pull-to-refresh and toolbar to a reactive view contract.
 * Gestures from the adapter, refresh layout, edit action provider and search menu item become
 * HomeAction values and are merged into one actions stream. States pushed in through consumeState
 * update the adapter, the refresh spinner and toasts. Content states also register ad items with a
 * visible-item tracker, whose composite results come out as TrackableEvent values. The search icon
 * is only retinted by consumeTheme once initScreenBars has inflated the toolbar menu.
 */
package se.velrivik.livescore.screens.home

import android.view.View
import androidx.core.view.MenuItemCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jakewharton.rxbinding3.swiperefreshlayout.refreshes
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.rxkotlin.ofType
import java.util.concurrent.TimeUnit
import se.velrivik.livescore.core.BarsHolder
import se.velrivik.livescore.core.ToolbarAware
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.multiball.api.isNoConnection
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.home.tracking.TrackableEvent
import se.velrivik.livescore.screens.home.tracking.TrackingAdType
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListAdapter
import se.velrivik.livescore.screens.match_list.ui.adapter.MatchListItem
import se.velrivik.livescore.utils.android.mutateAndSetTint
import se.velrivik.livescore.utils.android.Toasts.showToast
import se.velrivik.livescore.utils.kotlin.exhaustive
import se.velrivik.livescore.utils.recycler.visibility.CompositeVisibilityStrategy
import se.velrivik.livescore.utils.recycler.visibility.RecyclerVisibleItemTracker
import se.velrivik.livescore.utils.recycler.visibility.RecyclerVisibleItemTrackerImpl
import se.velrivik.livescore.utils.recycler.visibility.TrackableItem
import timber.log.Timber

/**
 * throttleInterval is in milliseconds and limits the click, refresh and edit streams, but not ad
 * displays.
 */
class HomeViewImpl(
    private val bars: BarsHolder?,
    schedulers: SchedulersFactory,
    throttleInterval: Long,
    private val activity: FragmentActivity,
    private val matchListAdapter: MatchListAdapter,
    private val root: View,
    private var appTheme: AppTheme,
    private val showSearch: Boolean
) : HomeView {

    private val matchesList: RecyclerView = root.findViewById(R.id.b)
    private val refreshLayout: SwipeRefreshLayout = root.findViewById(R.id.c)

    /**
     * throttleFirst passes the first click and drops later ones inside the window; with an
     * interval of 500, taps at 0 and 300 give one MatchClick, and a tap at 600 gives another.
     */
    private val matchClickActions: Observable<HomeAction.MatchClick> = matchListAdapter.matchClicks()
        .throttleFirst(throttleInterval, TimeUnit.MILLISECONDS, schedulers.computation())
        .map<HomeAction.MatchClick> { HomeAction.MatchClick(it) }

    private val teamClickActions: Observable<HomeAction.TeamClick> = matchListAdapter.teamClicks()
        .throttleFirst(throttleInterval, TimeUnit.MILLISECONDS, schedulers.computation())
        .map<HomeAction.TeamClick> { HomeAction.TeamClick(it) }

    private val adClickActions: Observable<HomeAction> = matchListAdapter.matchListAdClicks()
        .throttleFirst(throttleInterval, TimeUnit.MILLISECONDS, schedulers.computation())
        .map<HomeAction> { HomeAction.AdClick(it) }

    /**
     * Ad displays are not throttled, so every display event reaches actions.
     */
    private val adDisplayActions: Observable<HomeAction> = matchListAdapter.adDisplays()
        .map<HomeAction> { HomeAction.AdDisplay(it) }

    private val refreshActions: Observable<HomeAction.Refresh> = refreshLayout.refreshes()
        .throttleFirst(throttleInterval, TimeUnit.MILLISECONDS, schedulers.computation())
        .map<HomeAction.Refresh> { HomeAction.Refresh }

    /**
     * Starts with the constructor theme; initToolbar attaches it to the edit menu item, and
     * consumeTheme passes later themes to it.
     */
    private val editActionProvider = EditActionProvider(root.context, appTheme)

    private val editActions: Observable<HomeAction> = editActionProvider.clicks()
        .throttleFirst(throttleInterval, TimeUnit.MILLISECONDS, schedulers.computation())
        .map<HomeAction> { HomeAction.EditClick }

    /**
     * Fed only by the search menu item's click listener set in initToolbar.
     */
    private val searchClickRelay = PublishRelay.create<HomeAction.SearchClick>()

    /**
     * Emits from every source in arrival order; a relay never completes, so the merged stream does
     * not end with it.
     */
    override val actions: Observable<HomeAction> = Observable.merge(listOf(
        matchClickActions,
        teamClickActions,
        refreshActions,
        adClickActions,
        adDisplayActions,
        editActions,
        searchClickRelay
    ))

    /**
     * A BehaviorRelay replays the latest lifecycle event to each new subscriber; this class only
     * exposes it through lifecycleStream.
     */
    private val lifecycleRelay = BehaviorRelay.create<Lifecycle.Event>()

    /**
     * The tracker resolves each item's current adapter position through getItemPosition.
     */
    private val itemTracker: RecyclerVisibleItemTracker<MatchListItem> = RecyclerVisibleItemTrackerImpl<MatchListItem>(
        matchesList,
        { matchListAdapter.getItemPosition(it) }
    )

    /**
     * Only composite tracked items pass the filter; every other TrackableItem kind is dropped.
     */
    override val trackableEvents: Observable<TrackableEvent> = itemTracker.observeTrackableItems()
        .ofType<TrackableItem.Composite<MatchListItem>>()
        .map { TrackableEvent(it) }

    init {
        initMatchList()
    }

    private fun initMatchList() {
        val manager = LinearLayoutManager(root.context, LinearLayoutManager.VERTICAL, false)
        matchesList.layoutManager = manager
        matchesList.adapter = matchListAdapter

        // Keeps the list at its top when items are inserted at the start while the top is shown
        matchListAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // Without the scroll, inserting 3 items at position 0 while item 0 is fully shown
                // would keep the old first item anchored, hiding the new ones above it.
                if (positionStart == 0 && manager.findFirstCompletelyVisibleItemPosition() == 0) {
                    manager.scrollToPosition(0)
                }
            }
        })
    }

    private fun initToolbar(aware: ToolbarAware) {
        aware.toolbar.visibility = View.VISIBLE
        aware.toolbar.setTitle(R.string.b)
        // Clearing first stops repeated initScreenBars calls from stacking duplicate menu items.
        aware.toolbar.menu.clear()
        aware.toolbar.inflateMenu(R.menu.a)

        val editItem = aware.toolbar.menu.findItem(R.id.a)
        MenuItemCompat.setActionProvider(editItem, editActionProvider)

        val searchMenuItem = aware.toolbar.menu.findItem(R.id.d)
        // If the menu has no search item, the block is skipped.
        searchMenuItem?.run {
            isVisible = showSearch
            icon?.run { mutateAndSetTint(appTheme.accentTextColor) }
            // Returning true marks the click as handled.
            setOnMenuItemClickListener { searchClickRelay.accept(HomeAction.SearchClick); true }
        }
    }

    private fun registerItemsToTrack(map: Map<String, List<MatchListItem>>) {
        // Keys are tracking tags; each tag is resolved to a TrackingAdType before its items are
        // registered.
        for ((typeTag, items) in map) {
            val type = TrackingAdType.findByTag(typeTag)
            when (type) {
                // Items with an unrecognised tag are logged and not tracked.
                TrackingAdType.UNKNOWN -> Timber.e("Unknown type of ad for tracking.")
                TrackingAdType.HOME_LIST_AD -> itemTracker.registerCompositeItem(
                    typeTag,
                    items,
                    object : CompositeVisibilityStrategy<MatchListItem> {
                        override fun isCompositeItemVisible(
                            partsWithVisibility: List<Pair<MatchListItem, Boolean>>
                        ): Boolean = partsWithVisibility.count { it.second } >= 1
                    }
                )
            }.exhaustive
        }
    }

    override fun consumeState(state: HomeState) {
        // Runs for every Content subtype, including Content.Error, before the list is rendered.
        if (state is HomeState.Content) {
            registerItemsToTrack(state.trackableItems)
        }
        when (state) {
            is HomeState.Init -> Unit
            is HomeState.Progress -> {
                matchListAdapter.updateItems(state.progressItems)
            }
            is HomeState.Error -> {
                // Stops the spinner a refresh may have started, then chooses the toast text by
                // error kind.
                refreshLayout.isRefreshing = false

                val isNoConnection = state.error.isNoConnection()
                // A no-connection error gets its own message; any other error gets the generic
                // one.
                val message = if (isNoConnection) {
                    R.string.c
                } else {
                    R.string.e
                }

                showToast(activity, message)
            }
            is HomeState.Content.MatchListItems -> {
                refreshLayout.isRefreshing = false
                matchListAdapter.updateItems(state.items)
            }
            is HomeState.Content.Error -> {
                // The error is only logged; the items that come with the error state are still
                // shown.
                Timber.e("HomeState.Content.Error. Error = ${state.error.toString()}")

                refreshLayout.isRefreshing = false
                matchListAdapter.updateItems(state.items)
            }
            // Nothing is rendered for an empty cache; the list keeps its current items.
            HomeState.EmptyCache -> Timber.d("Empty cache in home storage.")
        }.exhaustive
    }

    override fun consumeTheme(theme: AppTheme) {
        // Themes are compared by identifier, so a theme with the same identifier causes no retint.
        if (appTheme.identifier == theme.identifier) return

        appTheme = theme
        editActionProvider.consumeTheme(appTheme)

        // Each null-safe step makes this a no-op when there are no bars, no menu or no search
        // item.
        bars?.toolbar?.menu?.findItem(R.id.d)?.icon?.run { mutateAndSetTint(appTheme.accentTextColor) }

        Timber.d("Home theme is changed.")
    }

    override fun initScreenBars() {
        bars?.run { initToolbar(this) }
        // The bottom bar is shown after the toolbar is set up, and neither step runs when bars is
        // null.
        bars?.showBottomBar()
    }

    override val canBeAsync: Boolean
        get() = true

    override val lifecycleStream: BehaviorRelay<Lifecycle.Event> get() {
        return lifecycleRelay
    }
}
