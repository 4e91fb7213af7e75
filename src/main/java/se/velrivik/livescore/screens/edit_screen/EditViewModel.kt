/*
 * Drives the edit screen as a loop of Rx relays: UI actions arrive on actions, each subscription
 * pairs them with the screen state current at that moment, and computed states are pushed back
 * into the same state relay that fed them. Most state-driven handlers use distinctUntilChanged
 * plus switchMap, so a new distinct state replaces the inner action stream, and those with take(1)
 * handle one action per state. Ad states are merged into view states whenever either side changes,
 * while navigation and selection results go out on separate relays. Which handlers exist depends
 * on flags read once from the screen config during construction.
 */
package se.velrivik.livescore.screens.edit_screen

import androidx.lifecycle.Lifecycle
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.BackpressureStrategy
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import se.velrivik.livescore.ad_system.analytics.ForzaAdTracker
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.amazon.SearchResultChosenEvent
import se.velrivik.livescore.core.StatefulViewModel
import se.velrivik.livescore.core.application.observeFirstOnResume
import se.velrivik.livescore.utils.tracking.Value
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.edit_screen.adapter.edit.EditItem
import se.velrivik.livescore.screens.edit_screen.interactors.AddItemInteractor
import se.velrivik.livescore.screens.edit_screen.interactors.DragAndDropInteractor
import se.velrivik.livescore.screens.edit_screen.interactors.GetItemsInteractor
import se.velrivik.livescore.screens.edit_screen.interactors.RemoveItemInteractor
import se.velrivik.livescore.screens.edit_screen.interactors.search.SearchInteractor
import se.velrivik.livescore.screens.edit_screen.interactors.search.SearchSection
import se.velrivik.livescore.screens.edit_screen.search_ad.interactor.SearchAdInteractor
import se.velrivik.livescore.screens.edit_screen.search_ad.interactor.SearchAdState
import se.velrivik.livescore.time.TimeProvider
import java.util.concurrent.TimeUnit

/**
 * All subscriptions are made in init and added to the inherited disposable; besides the
 * constructor arguments, the only fields are relays.
 */
class EditViewModel(
    initialState: EditState,
    private val schedulers: SchedulersFactory,
    private val searchDebounceMillis: Long,
    private val getItemsInteractor: GetItemsInteractor,
    internal val dragAndDropInteractor: DragAndDropInteractor,
    internal val searchInteractor: SearchInteractor,
    internal val removeItemInteractor: RemoveItemInteractor,
    internal val addItemInteractor: AddItemInteractor,
    private val searchAdInteractor: SearchAdInteractor,
    private val analyticsEngine: AnalyticsEngine,
    private val editScreenConfig: EditScreenConfig,
    private val timeProvider: TimeProvider,
    private val forzaAdTracker: ForzaAdTracker
) : StatefulViewModel() {

    internal val DEFAULT_COUNT = 2

    /**
     * Single entry point for UI actions; as a PublishRelay it does not replay, so an action sent
     * before a handler's inner stream is subscribed for the current state never reaches that
     * handler.
     */
    override val actions = PublishRelay.create<EditAction>()

    /**
     * Starts as NoAd so that every withLatestFrom on this relay has a value from the start and
     * never drops a state for lack of an ad state.
     */
    private val adStateRelay =
        BehaviorRelay.createDefault<SearchAdState>(SearchAdState.NoAd)
    /**
     * Both the source and the sink of nearly every subscription; toSerialized keeps accept calls
     * coming from different schedulers, such as the debounce scheduler and the io scheduler used
     * for ads, from overlapping. Being a BehaviorRelay, each subscription made in init receives
     * the current state immediately.
     */
    private val stateRelay = BehaviorRelay.createDefault(initialState).toSerialized()
    /**
     * Receives navigation targets from opening entities and from clicking edit items, while
     * selection targets go to selectionIntentsRelay.
     */
    private val navigationIntentsRelay = PublishRelay.create<NavigateTo>()
    private val doneClicksRelay = PublishRelay.create<EditAction.Done>()
    private val selectionIntentsRelay = PublishRelay.create<NavigateTo>()
    private val lifecycleStreamRelay = PublishRelay.create<Lifecycle.Event>()

    /**
     * Exposed as Relay, so callers can observe and also accept values; the same holds for the
     * getters below.
     */
    val doneClicks: Relay<EditAction.Done>
        get() = doneClicksRelay

    val lifecycleStream: Relay<Lifecycle.Event>
        get() = lifecycleStreamRelay

    val navigationIntents: Relay<NavigateTo>
        get() = navigationIntentsRelay

    val selectionIntents: Relay<NavigateTo>
        get() = selectionIntentsRelay

    val state: Relay<EditState>
        get() = stateRelay

    /**
     * Because the state relay replays its latest value, a handler subscribed later in this
     * sequence still sees the state current when it subscribes. Config flags are read only here,
     * so changing them afterwards neither adds nor removes handlers.
     */
    init {
        subscribeForDoneClicks()
        subscribeForInitialDataRequest()
        subscribeForDragAndDropMove()
        subscribeForDragAndDropEnd()
        subscribeForSwitchScreenMode()
        subscribeForSearchQuery()
        subscribeForRemoveItem()
        // With navigateToEntityOnClick or selectEntityOnClick also set, one AddItem action is
        // handled here and by those handlers too, each getting its own copy from the hot actions
        // relay.
        if (editScreenConfig.isAddable) subscribeForAddItem()
        subscribeForSwitchSearchMode()
        subscribeForLifecyclePause()
        if (editScreenConfig.navigateToEntityOnClick) subscribeForOpenEntity()
        if (editScreenConfig.supportAds) subscribeForAds()
        if (editScreenConfig.showRecentSearches) {
            subscribeForEditItemClick()
            subscribeForClearRecentSearches()
        }
        // When showRecentSearches is also set, one SelectItem action reaches both the navigation
        // relay and the selection relay.
        if (editScreenConfig.selectEntityOnClick) {
            subscribeForSelectEntity()
            subscribeForSelectEditEntity()
        }
    }

    /**
     * Same merge as below, with arguments in the order withLatestFrom passes them when the view
     * state is the trigger.
     */
    private fun addAdsToCurrentState(): BiFunction<EditState, SearchAdState, EditState> {
        return BiFunction { state, adState -> mergeStates(state, adState) }
    }

    /**
     * Same merge, with arguments in the order withLatestFrom passes them when the ad state is the
     * trigger.
     */
    private fun addCurrentStateToAds(): BiFunction<SearchAdState, EditState, EditState> {
        return BiFunction { adState, state -> mergeStates(state, adState) }
    }

    /**
     * Any ad state other than AdAvailable yields an empty item list and a null ad, which clears ad
     * data merged earlier. Truncation is not undone: 5 recent searches plus 2 ad items give 3
     * recent searches, and a later merge without ads keeps those 3. States other than
     * FollowedItems and SearchResult pass through unchanged.
     */
    private fun mergeStates(state: EditState, adState: SearchAdState): EditState {
        val nullableAd = adState as? SearchAdState.AdAvailable
        val adItems = nullableAd?.items ?: emptyList()
        val ad = nullableAd?.ad
        return when (state) {
            // Recent searches are cut down to three while ad items are shown
            is EditState.Content.FollowedItems -> state.copy(
                searchResultAdItems = adItems,
                searchResultAd = ad,
                recentSearchItems = if (adItems.isNotEmpty())
                    state.recentSearchItems.take(3) else state.recentSearchItems
            )
            is EditState.Content.SearchResult -> state.copy(searchResultAdItems = adItems, searchResultAd = ad)
            else -> state
        }
    }

    /**
     * Only the first AddItem per distinct SearchResult state is handled, and its result is merged
     * with the latest ad state before being pushed back. If the result equals the current state,
     * distinctUntilChanged holds it back and later AddItem actions are ignored until a different
     * SearchResult arrives.
     */
    private fun subscribeForAddItem() {
        disposable +=
                stateRelay
                    .ofType(EditState.Content.SearchResult::class.java)
                    .distinctUntilChanged()
                    .switchMap { state ->
                        actions
                            .ofType(EditAction.AddItem::class.java)
                            .take(1)
                            .switchMap { addItemChange(state, it) }
                    }
                    .withLatestFrom(adStateRelay, addAdsToCurrentState())
                    .subscribe(stateRelay)
    }

    /**
     * Keeps ads and view state in sync from the ad side, loads the ad, and records impressions.
     */
    private fun subscribeForAds() {
        disposable +=
                adStateRelay.distinctUntilChanged().withLatestFrom(stateRelay, addCurrentStateToAds())
                    .subscribe(stateRelay)

        // Each emission of observeFirstOnResume starts an ad request on the io scheduler, and
        // switchMap disposes a request still running when another emission comes; results feed
        // adStateRelay, whose distinct values the first subscription merges into the view state.
        disposable +=
                lifecycleStreamRelay.observeFirstOnResume()
                    .switchMap { searchAdInteractor.getAd() }
                    .subscribeOn(schedulers.io())
                    .subscribe(adStateRelay)

        // Impressions are tracked on the main thread, with the ad taken from the AdDisplay
        // action's first component.
        disposable +=
                actions
                    .ofType(EditAction.AdDisplay::class.java)
                    .observeOn(schedulers.mainThread())
                    .subscribe { (ad) -> forzaAdTracker.trackImpression(ad) }
    }

    /**
     * Unlike most handlers here there is no take(1), so every ClearItems while a FollowedItems
     * state is current is handled, and a new ClearItems replaces a clear still in progress.
     */
    private fun subscribeForClearRecentSearches() {
        disposable += stateRelay
            .ofType(EditState.Content.FollowedItems::class.java)
            .distinctUntilChanged()
            .switchMap { items ->
                actions
                    .ofType(EditAction.ClearItems::class.java)
                    .switchMap { clearRecentSearchesChange(items, it) }
            }
            .subscribe(stateRelay)
    }

    /**
     * take(1) forwards only the first Done and then completes, so repeated taps emit a single
     * doneClicks value.
     */
    private fun subscribeForDoneClicks() {
        disposable += actions
            .ofType(EditAction.Done::class.java)
            .take(1)
            .subscribe(doneClicksRelay)
    }

    /**
     * One End action per distinct FollowedItems state, paired with the latest such state, which
     * includes earlier Move results whenever those were pushed as new FollowedItems.
     */
    private fun subscribeForDragAndDropEnd() {
        disposable += stateRelay
            .ofType(EditState.Content.FollowedItems::class.java)
            .distinctUntilChanged()
            .switchMap { items ->
                actions
                    .ofType(EditAction.DragAndDrop.End::class.java)
                    .take(1)
                    .switchMap { dragAndDropEndChange(items, it) }
            }
            .subscribe(stateRelay)
    }

    /**
     * Uses map rather than switchMap, so every Move yields one state and none is dropped. When
     * that state is a new FollowedItems, the outer switchMap resubscribes with it, so the next
     * Move applies to the updated list.
     */
    private fun subscribeForDragAndDropMove() {
        disposable += stateRelay
            .ofType(EditState.Content.FollowedItems::class.java)
            .distinctUntilChanged()
            .switchMap { items ->
                actions
                    .ofType(EditAction.DragAndDrop.Move::class.java)
                    .toFlowable(BackpressureStrategy.BUFFER)
                    .map { dragAndDropMoveChange(items, it) }
                    .toObservable()
            }
            .subscribe(stateRelay)
    }

    /**
     * Every SelectItem first runs the side effect for the captured FollowedItems, then maps to
     * navigation targets; switchMap drops a pending navigation when another click arrives.
     */
    private fun subscribeForEditItemClick() {
        disposable += stateRelay
            .ofType(EditState.Content.FollowedItems::class.java)
            .distinctUntilChanged()
            .switchMap { items ->
                actions
                    .ofType(EditAction.SelectItem::class.java)
                    .doOnNext { items.editItemClickDoOnNext(it) }
                    .switchMap { editItemNavigation(it) }
            }
            .subscribe(navigationIntentsRelay)
    }

    /**
     * Loading starts for each distinct Init state, including the initial state when it is Init,
     * since the relay replays it on subscribe; a newer distinct Init cancels the running load.
     */
    private fun subscribeForInitialDataRequest() {
        disposable += stateRelay
            .ofType(EditState.Init::class.java)
            .distinctUntilChanged()
            .switchMap { getItemsInteractor.execute() }
            .subscribe(stateRelay)
    }

    /**
     * Runs on every ON_PAUSE, not only on distinct ones, and only when the latest state is a
     * SearchResult; for other states the pause is ignored.
     */
    private fun subscribeForLifecyclePause() {
        disposable +=
                lifecycleStreamRelay
                    .filter { it == Lifecycle.Event.ON_PAUSE }
                    .withLatestFrom(stateRelay) { _, state -> state }
                    .ofType(EditState.Content.SearchResult::class.java)
                    .switchMap { pausedSearchResultState(it) }
                    .subscribe(stateRelay)
    }

    /**
     * Uses the same take(1) per SearchResult as subscribeForAddItem, but turns the AddItem into a
     * navigation target instead of a state.
     */
    private fun subscribeForOpenEntity() {
        disposable +=
                stateRelay
                    .ofType(EditState.Content.SearchResult::class.java)
                    .distinctUntilChanged()
                    .switchMap {
                        actions
                            .ofType(EditAction.AddItem::class.java)
                            .take(1)
                            .switchMap { addItem -> openEntityNavigation(addItem) }
                    }
                    .subscribe(navigationIntentsRelay)
    }

    /**
     * One RemoveItem per distinct FollowedItems state; a second removal is handled only once the
     * state from the first has been pushed and differs from the previous one.
     */
    private fun subscribeForRemoveItem() {
        disposable += stateRelay
            .ofType(EditState.Content.FollowedItems::class.java)
            .distinctUntilChanged()
            .switchMap { items ->
                actions.ofType(EditAction.RemoveItem::class.java).take(1).switchMap {
                    removeItemChange(
                            items,
                            it
                        )
                }
            }
            .subscribe(stateRelay)
    }

    /**
     * Invalid queries are dropped before the debounce, so they neither restart the timer nor reach
     * a search. With searchDebounceMillis of 300, queries a, ab and abc sent 100 ms apart let only
     * abc through, 300 ms after it. Validity against the captured content is checked after the
     * wait, and a new distinct Content state replaces the inner stream, discarding a query still
     * waiting in the debounce.
     */
    private fun subscribeForSearchQuery() {
        disposable +=
                stateRelay
                    .ofType(EditState.Content::class.java)
                    .distinctUntilChanged()
                    .switchMap { content ->
                        actions
                            .ofType(EditAction.SearchQuery::class.java)
                            .filter { query -> query.isValidQuery() }
                            .debounce(
                                searchDebounceMillis,
                                TimeUnit.MILLISECONDS,
                                schedulers.computation()
                            )
                            .filter { query -> query.isValidState(content) }
                            .switchMap { searchQueryChange(content, it) }
                            .withLatestFrom(adStateRelay, addAdsToCurrentState())
                    }
                    .subscribe(stateRelay)
    }

    /**
     * Every SelectItem while a FollowedItems state is current becomes a selection target, without
     * take(1); a newer click replaces a pending one.
     */
    private fun subscribeForSelectEditEntity() {
        disposable +=
                stateRelay
                    .ofType(EditState.Content.FollowedItems::class.java)
                    .distinctUntilChanged()
                    .switchMap {
                        actions
                            .ofType(EditAction.SelectItem::class.java)
                            .switchMap { selectItem -> selectEditEntityNavigation(selectItem) }
                    }
                    .subscribe(selectionIntentsRelay)
    }

    /**
     * Sends every AddItem made on a SearchResult state to the selection relay, with no limit of
     * one per state.
     */
    private fun subscribeForSelectEntity() {
        disposable +=
                stateRelay
                    .ofType(EditState.Content.SearchResult::class.java)
                    .distinctUntilChanged()
                    .switchMap {
                        actions
                            .ofType(EditAction.AddItem::class.java)
                            .switchMap { addItem -> selectEntityNavigation(addItem) }
                    }
                    .subscribe(selectionIntentsRelay)
    }

    /**
     * SwitchMode actions equal to the previous one are ignored until the Content state changes;
     * the result is merged with the latest ad state before being pushed.
     */
    private fun subscribeForSwitchScreenMode() {
        disposable += stateRelay
            .ofType(EditState.Content::class.java)
            .distinctUntilChanged()
            .switchMap { state ->
                actions
                    .ofType(EditAction.SwitchMode::class.java)
                    .distinctUntilChanged()
                    .switchMap { switchScreenModeChange(state, it) }
            }
            .withLatestFrom(adStateRelay, addAdsToCurrentState())
            .subscribe(stateRelay)
    }

    /**
     * With no distinctUntilChanged on states, every SearchResult emission, even one equal to the
     * last, restarts the inner stream. The action first becomes an intermediate SearchResult,
     * which is then passed with the captured state to the second step.
     */
    private fun subscribeForSwitchSearchMode() {
        disposable += stateRelay
            .ofType(EditState.Content.SearchResult::class.java)
            .switchMap { state ->
                actions
                    .ofType(EditAction.SwitchSearchMode::class.java)
                    .distinctUntilChanged()
                    .take(1)
                    .switchMap { switchSearchModeFirst(state, it) }
                    .switchMap { switchSearchModeChange(state, it) }
            }
            .subscribe(stateRelay)
    }

    /**
     * resultPosition is the index of the first recent search with the same id, so the third entry
     * yields 2 and an item missing from the list yields -1. The query comes from this state's
     * searchRequest and timeTaken holds the current time from timeProvider.
     */
    internal fun EditState.Content.FollowedItems.trackRecentSearchResultChosen(recentSearchItem: EditItem.Content.RecentSearch) {
        analyticsEngine.track(
            event = SearchResultChosenEvent(
                context = Value.SEARCH_TAB.value,
                searchMode = searchMode.trackingValue,
                query = searchRequest,
                objectId = recentSearchItem.id,
                objectType = recentSearchItem.trackingInfo.trackingValue,
                objectName = recentSearchItem.title,
                sectionId = SearchSection.Recent.trackingValue,
                resultPosition = recentSearchItems.indexOfFirst { it.id == recentSearchItem.id },
                timeTaken = timeProvider.now()
            )
        )
    }

    /**
     * Each helper below hands its arguments to a handler class; where the state or this view model
     * is bound first, the resulting handler is then called with the action, and the callers'
     * switchMap, map, filter or doOnNext fixes the kind of value each returns.
     */
    private fun addItemChange(state: EditState.Content.SearchResult, action: EditAction.AddItem) = SubscribeForAddItem(this, state)(action)
    private fun clearRecentSearchesChange(state: EditState.Content.FollowedItems, action: EditAction.ClearItems) = SubscribeForClearRecentSearches(this, state)(action)
    private fun dragAndDropEndChange(state: EditState.Content.FollowedItems, action: EditAction.DragAndDrop.End) = SubscribeForDragAndDropEnd(this, state)(action)
    private fun dragAndDropMoveChange(state: EditState.Content.FollowedItems, action: EditAction.DragAndDrop.Move) = SubscribeForDragAndDropMove(this, state)(action)
    private fun EditState.Content.FollowedItems.editItemClickDoOnNext(action: EditAction.SelectItem) = SubscribeForEditItemClick1(this@EditViewModel, this)(action)
    private fun editItemNavigation(action: EditAction.SelectItem) = SubscribeForEditItemClick2(action)
    private fun pausedSearchResultState(state: EditState.Content.SearchResult) = SubscribeForLifecyclePause3(state)
    private fun openEntityNavigation(action: EditAction.AddItem) = SubscribeForOpenEntity(action)
    private fun removeItemChange(state: EditState.Content.FollowedItems, action: EditAction.RemoveItem) = SubscribeForRemoveItem(this, state)(action)
    /**
     * Both predicates are used in filter, so they return Boolean; the query check runs before the
     * debounce and the state check after it.
     */
    private fun EditAction.SearchQuery.isValidQuery() = SubscribeForSearchQuery1(this@EditViewModel)(this)
    private fun EditAction.SearchQuery.isValidState(state: EditState.Content) = SubscribeForSearchQuery2(state)(this)
    private fun searchQueryChange(state: EditState.Content, action: EditAction.SearchQuery) = SubscribeForSearchQuery3(this, state)(action)
    private fun selectEditEntityNavigation(action: EditAction.SelectItem) = SubscribeForSelectEditEntity(action)
    private fun selectEntityNavigation(action: EditAction.AddItem) = SubscribeForSelectEntity(action)
    private fun switchScreenModeChange(state: EditState.Content, action: EditAction.SwitchMode) = SubscribeForSwitchScreenMode(state)(action)
    private fun switchSearchModeFirst(state: EditState.Content.SearchResult, action: EditAction.SwitchSearchMode) = SubscribeForSwitchSearchMode1(state)(action)
    private fun switchSearchModeChange(state: EditState.Content.SearchResult, result: EditState.Content.SearchResult) = SubscribeForSwitchSearchMode2(state, this)(result)
}
