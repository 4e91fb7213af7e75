/*
 * Android view layer of the edit screen: it turns widget input into one stream of EditAction and
 * renders each EditState passed to consumeState. Drag-and-drop, adapter clicks, search text,
 * search-mode buttons, the toolbar menu and the back press are mapped into actions and merged into
 * `actions`. Followed-item and search-result states go through relays into pipelines that build
 * adapter items on the common pool and apply them on the main thread, until the activity with the
 * matching name reports Destroyed. initScreenBars must run before any search-field events flow,
 * because it creates the search field and its subscriptions; cleanScreenBars clears them.
 */
package se.velrivik.livescore.screens.edit_screen

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.activity_lifecycle.ActivityLifecycleEvent
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.core.BarsHolder
import se.velrivik.livescore.domain.AppTheme
import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.edit_screen.R
import se.velrivik.livescore.screens.edit_screen.adapter.edit.EditAdapter
import se.velrivik.livescore.screens.edit_screen.adapter.edit.EditItem
import se.velrivik.livescore.screens.edit_screen.adapter.search.SearchAdapter
import se.velrivik.livescore.screens.edit_screen.adapter.search.SearchItem
import se.velrivik.livescore.screens.edit_screen.mappers.toEditUiAds
import se.velrivik.livescore.screens.edit_screen.mappers.toEditUiRecentSearches
import se.velrivik.livescore.screens.edit_screen.mappers.toSearchUiTopHitItem
import se.velrivik.livescore.screens.edit_screen.mappers.toSearchUiTopHits
import se.velrivik.livescore.screens.edit_screen.mappers.prepareItemsForUi
import se.velrivik.livescore.screens.edit_screen.mappers.prepareSearchResultForUi
import se.velrivik.livescore.screens.edit_screen.mappers.toSearchUiPlayers
import se.velrivik.livescore.screens.edit_screen.mappers.toSearchUiTeams
import se.velrivik.livescore.screens.edit_screen.mappers.toSearchUiTournaments
import se.velrivik.livescore.screens.edit_screen.mappers.toUiTeams
import se.velrivik.livescore.screens.edit_screen.mappers.toUiTournaments
import se.velrivik.livescore.theme.themeables.BackgroundThemeable
import se.velrivik.livescore.theme.themeables.ToolbarThemeable
import se.velrivik.livescore.utils.adapter_delegate.HelperCallbackEvent
import se.velrivik.livescore.utils.adapter_delegate.ViewHolderEvent
import se.velrivik.livescore.utils.adapter_delegate.observeItemTouchHelperCallback
import se.velrivik.livescore.utils.android.hideKeyboard
import se.velrivik.livescore.utils.android.Toasts
import se.velrivik.livescore.utils.android.makeGone
import se.velrivik.livescore.utils.android.makeVisible
import se.velrivik.livescore.utils.android.visibleIf
import se.velrivik.livescore.utils.kotlin.exhaustive
import se.velrivik.livescore.view.BackgroundImageView
import timber.log.Timber
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Gets the whole screen wired from its constructor: it looks up views, builds the action streams
 * and starts the rendering pipelines, so the layout must contain every view id looked up below.
 */
@Suppress("LongParameterList")
internal class EditViewImpl(
    root: View,
    private val barsHolder: BarsHolder?,
    appTheme: AppTheme,
    private val editAdapter: EditAdapter,
    private val searchAdapter: SearchAdapter,
    private val activityLifecycleEvents: Observable<ActivityLifecycleEvent>,
    private val activityName: String,
    private val editScreenConfig: EditScreenConfig,
    private val schedulers: SchedulersFactory,
    private val imageLoader: ImageLoader,
    private val analyticsEngine: AnalyticsEngine,
    private val dispatcher: OnBackPressedDispatcher,
    lifecycleOwner: LifecycleOwner
) : EditView {

    /**
     * Kept as a property because `root` is only a constructor parameter, and later methods need
     * its context and further view lookups.
     */
    private val rootView = root
    override val canBeAsync: Boolean = true
    /**
     * Holds only the subscriptions made in initScreenBars; the pipelines started in init end
     * through takeUntil on the activity's Destroyed event instead.
     */
    private val disposables = CompositeDisposable()
    /**
     * Replaced by consumeTheme and read when the search view is built and when a search-mode
     * button is tinted.
     */
    private var theme = appTheme

    private val backgroundImage = root.findViewById<BackgroundImageView>(R.id.main_background)
    private val onboardingTitle = root.findViewById<TextView>(R.id.onboarding_title)
    private val clearSearchButton = root.findViewById<ImageView>(R.id.clear_search)
    private val stubView = root.findViewById<TextView>(R.id.stub_screen)
    private val progressBar = root.findViewById<ProgressBar>(R.id.progress)
    private val followedItemsList = root.findViewById<RecyclerView>(R.id.followed_items)
    private val searchResultList = root.findViewById<RecyclerView>(R.id.search_result)
    private val searchOptionsContainer = root.findViewById<View>(R.id.searchOptionsContainer)
    /**
     * Both mode buttons are looked up inside the options container, so showing or hiding the
     * container shows or hides both.
     */
    private val playersButton = searchOptionsContainer.findViewById<View>(R.id.playersButton)
    private val teamsAndCompsButton = searchOptionsContainer.findViewById<View>(R.id.teamsAndCompsButton)
    private val emptyStateContainer = root.findViewById<View>(R.id.empty_state_container)
    private val emptyStateInfo = emptyStateContainer.findViewById<View>(R.id.empty_state_info)

    /**
     * Drag is vertical only, and the swipe flags are 0, so items cannot be swiped away. In onMove,
     * positions 3 and 4 differ by 1 and may swap, but 3 and 5 differ by 2 and are refused.
     */
    private val itemTouchEvents = observeItemTouchHelperCallback(
        followedItemsList,
        ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0),
        false,
        canDropOver = { _, current, target -> current.itemViewType == target.itemViewType },
        // Only neighbouring items of the same view type may be swapped
        onMove = { _, viewHolder, target ->
            viewHolder.itemViewType == target.itemViewType &&
                abs(viewHolder.adapterPosition - target.adapterPosition) < 2
        }
    )

    /**
     * Each Init event carries the ItemTouchHelper that initDragAndDrop uses to start a drag.
     */
    private val initEvents = itemTouchEvents.ofType<HelperCallbackEvent.Init>()

    /**
     * Consecutive identical move events are dropped. Both items are read from the adapter at the
     * moment of the move, so `from` and `to` must still be valid indices into editAdapter.items.
     */
    private val moveEvents = itemTouchEvents.ofType<HelperCallbackEvent.OnMove>()
        .distinctUntilChanged()
        .map { (from, to) ->
            EditAction.DragAndDrop.Move(from, to, editAdapter.items[from], editAdapter.items[to])
        }

    /**
     * The Clear callback marks the end of a drag gesture, whether or not anything moved.
     */
    private val dragEndEvents = itemTouchEvents.ofType<HelperCallbackEvent.Clear>()
        .map { EditAction.DragAndDrop.End }

    /**
     * These relays exist at construction time so `actions` can include them, even though the
     * search field and toolbar menu that feed them are only created later in initScreenBars.
     */
    private val searchQueries = PublishRelay.create<String>()
    private val clearSearchClicks = PublishRelay.create<Unit>()
    private val searchBarTouches = PublishRelay.create<Unit>()
    private val doneClicks = PublishRelay.create<EditAction.Done>()

    /**
     * Only the first removal in each 300 ms window is kept. For example, clicks at 0, 100 and 350
     * ms produce two RemoveItem actions, at 0 and 350 ms.
     */
    private val removeItemActions = editAdapter.removeItems()
        .throttleFirst(REMOVE_ITEM_THROTTLE_INTERVAL, TimeUnit.MILLISECONDS)
        .map { EditAction.RemoveItem(it) }

    /**
     * The payload of the clear click is discarded; every click becomes the same ClearItems action.
     */
    private val clearRecentActions = editAdapter.clearRecentSearchItems()
        .map { EditAction.ClearItems }

    /**
     * The clicked position is resolved against the adapter's current items, and only Content items
     * become SelectItem. Clicks on any other item type are dropped.
     */
    private val recentItemSelections = editAdapter.observeItemEvents()
        .ofType<ViewHolderEvent.Click>()
        .map { editAdapter.items[it.viewHolder.adapterPosition] }
        .ofType<EditItem.Content>()
        .map { EditAction.SelectItem(it) }

    /**
     * Same resolution as for followed items, but against the search adapter, and a Content item
     * there becomes an AddItem action.
     */
    private val searchItemAdds = searchAdapter.observeItemEvents()
        .ofType<ViewHolderEvent.Click>()
        .map { searchAdapter.getItems()[it.viewHolder.adapterPosition] }
        .ofType<SearchItem.Content>()
        .map { EditAction.AddItem(it) }

    private val playersModeSwitches = playersButton.clicks()
        .map { EditAction.SwitchSearchMode(SearchMode.PLAYERS) }
    private val teamsModeSwitches = teamsAndCompsButton.clicks()
        .map { EditAction.SwitchSearchMode(SearchMode.TEAMS_AND_TOURNAMENTS) }
    private val editAdDisplays = editAdapter.adDisplays()
        .map { EditAction.AdDisplay(it) }
    private val searchAdDisplays = searchAdapter.adDisplays()
        .map { EditAction.AdDisplay(it) }

    /**
     * merge relays events in the order they arrive; the order of this list gives no priority.
     */
    override val actions: Observable<EditAction> = Observable.merge(
        listOf(
            moveEvents,
            dragEndEvents,
            searchQueries.map(EditAction::SearchQuery),
            clearSearchClicks.map { EditAction.SwitchMode.ToFollowedItems },
            searchBarTouches.map { EditAction.SwitchMode.ToSearch },
            removeItemActions,
            searchItemAdds,
            playersModeSwitches,
            teamsModeSwitches,
            doneClicks,
            recentItemSelections,
            clearRecentActions,
            editAdDisplays,
            searchAdDisplays
        )
    )

    /**
     * These relays hand content states from consumeState to the background mapping pipelines
     * started in init.
     */
    private val followedItemsResults = PublishRelay.create<EditState.Content.FollowedItems>()
    private val searchResults = PublishRelay.create<EditState.Content.SearchResult>()

    /**
     * Starts disabled. updateContentMode enables it only while a search result is shown, so a back
     * press there becomes a clear-search click, which maps to SwitchMode.ToFollowedItems.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            if (isEnabled) {
                clearSearchClicks.accept(Unit)
            } else {
                dispatcher.onBackPressed()
            }
        }
    }

    /**
     * Stays null until initScreenBars runs, which is why every use below is null-safe.
     */
    private var searchTextField: SearchTextField? = null

    init {
        // Registering with lifecycleOwner lets the dispatcher remove the callback once that
        // lifecycle is destroyed.
        dispatcher.addCallback(lifecycleOwner, backPressedCallback)

        // The adapters are attached before the pipelines that push items into them are subscribed.
        initFollowedItems()
        initSearchItems()
        initDragAndDrop()

        subscribeForFollowedItems()
        subscribeForSearchItems()

        // Tapping the empty-state info focuses the search field and forces the soft keyboard open.
        // If initScreenBars has not run yet, only the keyboard toggle happens.
        emptyStateInfo.setOnClickListener {
            searchTextField?.requestFocus()
            val context = rootView.context
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }
    }

    /**
     * Builds the search field for the current config and wires its clicks and text changes into
     * the relays behind `actions`.
     */
    override fun initScreenBars() {
        editScreenConfig.toolbarTitle?.also {
            barsHolder?.toolbar?.setTitle(it)
        }

        val searchTextField = initSearchField()
        this.searchTextField = searchTextField

        // Clearing the field takes the same path as a back press during search.
        disposables += searchTextField.clearClicked()
            .subscribe(clearSearchClicks::accept)

        // A search-bar touch is emitted on a click, or when the text goes from empty to non-empty.
        // Typing "a" then "ab" emits once; clearing to "" emits nothing; typing again emits once
        // more.
        disposables += Observable.merge(
            searchTextField.clicks(),
            searchTextField.textChanges().map { it.isNotEmpty() }.distinctUntilChanged().filter { it }
                .map { Unit }
        ).subscribe { searchBarTouches.accept(Unit) }

        // Blank text is not sent as a query, so "" or "  " after clearing never produces a
        // SearchQuery action.
        disposables += searchTextField.textChanges()
            .filter(CharSequence::isNotBlank)
            .subscribe { searchQueries.accept(it.toString()) }

        if (editScreenConfig.shouldHideBottomBar) {
            barsHolder?.hideBottomBar()
        }
    }

    /**
     * CompositeDisposable.clear disposes the current bar subscriptions but keeps the container
     * usable, so a later initScreenBars can add new ones.
     */
    override fun cleanScreenBars() {
        disposables.clear()
    }

    /**
     * Visibility and back-press handling are updated for every state first; the when below then
     * handles only what is specific to each state.
     */
    override fun consumeState(state: EditState) {
        Timber.d("View state is $state.")
        updateContentMode(state)
        when (state) {
            EditState.Init -> {
                // do nothing
            }

            is EditState.Content -> {
                onboardingTitle.visibleIf(state.isOnboardingTitle)
                clearSearchButton.visibleIf(state is EditState.Content.SearchResult)
                // With the isEmpty rule at the end of this file, only a FollowedItems state can
                // show the empty state here.
                emptyStateContainer.visibleIf(editScreenConfig.showEmptyState && state.isEmpty)
                updateSearchOptions(state)
                when (state) {
                    is EditState.Content.Stub -> {
                        // do nothing
                    }

                    is EditState.Content.FollowedItems -> updateFollowedItemsResult(state)

                    is EditState.Content.SearchResult -> updateSearchResult(state)

                    is EditState.Content.Error -> {
                        // Unlike the line above, an error shows the empty state whenever the
                        // config allows it, whatever the content.
                        emptyStateContainer.visibleIf(editScreenConfig.showEmptyState)
                        Toasts.showToast(rootView.context, errorMessageRes(state.error), Toast.LENGTH_LONG)
                        // The search request is included in the tracked message so the error can
                        // be matched to the query that caused it.
                        analyticsEngine.track(NonFatalError(state.error, "Search: request = ${state.searchRequest}"))
                        Timber.e("EditState.Content.Error, error = ${state.error}.")
                    }
                }
            }

            is EditState.Error -> {
                emptyStateContainer.visibleIf(editScreenConfig.showEmptyState)
                Toasts.showToast(rootView.context, errorMessageRes(state.error), Toast.LENGTH_LONG)
                analyticsEngine.track(NonFatalError(state.error, "Search error"))
                Timber.e("EditState.Error, error = ${state.error}.")
            }
            EditState.Progress -> {
                // do nothing
            }
        }.exhaustive
    }

    /**
     * The theme is stored so that a search view or mode button created or tinted later uses it.
     * The toolbar's search view is re-themed only if the menu currently holds one.
     */
    override fun consumeTheme(theme: AppTheme) {
        this.theme = theme
        BackgroundThemeable(backgroundImage, imageLoader).consumeTheme(this.theme)
        barsHolder?.toolbar?.let { toolbar ->
            ToolbarThemeable(toolbar).consumeTheme(this.theme)
            (toolbar.menu.findItem(R.id.action_search)?.actionView as? SearchView)?.also {
                SearchViewThemeable(it).consumeTheme(this.theme)
            }
        }
    }

    private fun updateSearchResult(result: EditState.Content.SearchResult) {
        searchResults.accept(result)
    }

    private fun updateFollowedItemsResult(items: EditState.Content.FollowedItems) {
        // The search adapter is emptied before followed items are shown, so old results are not
        // left in it.
        searchAdapter.clearSearch()
        followedItemsResults.accept(items)
    }

    /**
     * Throws IllegalStateException("no toolbar") when there is no bars holder or toolbar.
     * menu.clear stops repeated calls from stacking menu items.
     */
    private fun initSearchField(): SearchTextField {
        return checkNotNull(barsHolder?.toolbar) { "no toolbar" }.apply {
            menu.clear()
            if (editScreenConfig.hasBackButton) {
                setContentInsetStartWithNavigation(0)
                setNavigationIcon(R.drawable.ic_back)
                // The back icon and listener are removed before dispatching, so a second tap
                // cannot dispatch another back press.
                setNavigationOnClickListener {
                    setNavigationIcon(null)
                    setNavigationOnClickListener(null)
                    dispatcher.onBackPressed()
                }
            }
        }.let { toolbar ->
            if (editScreenConfig.searchViewInToolbar) {
                rootView.findViewById<View>(R.id.search_container).visibility = View.GONE
                toolbar.inflateMenu(R.menu.menu_search)
                val searchView = toolbar.menu
                    .findItem(R.id.action_search)
                    .actionView as SearchView
                searchView.configure()
                SearchViewThemeable(searchView).consumeTheme(theme)
                SearchTextFieldSearchView(searchView)
            } else {
                if (editScreenConfig.doneButtonInToolbar) {
                    toolbar.apply {
                        inflateMenu(R.menu.menu_done)
                        // Returning true marks the menu click as handled.
                        menu.findItem(R.id.action_done).setOnMenuItemClickListener {
                            doneClicks.accept(EditAction.Done)
                            true
                        }
                    }
                }
                val text = rootView.findViewById<EditText>(R.id.search_field)
                text.configure()
                SearchTextFieldEditText(text, clearSearchButton)
            }
        }
    }

    private fun initSearchItems() {
        searchResultList.layoutManager = LinearLayoutManager(rootView.context, RecyclerView.VERTICAL, false)
        searchResultList.adapter = searchAdapter
    }

    private fun initFollowedItems() {
        (followedItemsList).layoutManager = LinearLayoutManager(rootView.context, RecyclerView.VERTICAL, false)
        (followedItemsList).adapter = editAdapter
    }

    /**
     * Each state is paired with its ItemMeta so the main-thread step can choose between a full
     * update, a move or a removal. takeUntil completes this pipeline on the Destroyed event of the
     * activity named activityName; events from other activities are ignored.
     */
    private fun subscribeForFollowedItems() = followedItemsResults
        .observeOn(schedulers.commonPool())
        .takeUntil(activityLifecycleEvents.filter { it.activityName == activityName }.ofType<ActivityLifecycleEvent.Destroyed>())
        .map {
            it.itemMeta to prepareItemsForUi(
                teams = it.teams.toUiTeams(rootView.context.resources),
                tournaments = it.tournaments.toUiTournaments(),
                editScreenConfig = editScreenConfig,
                searchAdResultItems = it.searchResultAdItems.toEditUiAds(rootView.context.resources),
                ad = it.searchResultAd,
                recentSearches = it.recentSearchItems.toEditUiRecentSearches(rootView.context.resources)
            )
        }
        .observeOn(schedulers.mainThread())
        .doOnNext { (meta, list) -> updateFollowedItems(meta, list) }
        .subscribe()

    /**
     * Builds the search list on the common pool, including the top hit, teams, tournaments,
     * players and ad items, and hands it to the search adapter on the main thread. It ends the
     * same way as the followed-items pipeline.
     */
    private fun subscribeForSearchItems() = searchResults
        .observeOn(schedulers.commonPool())
        .takeUntil(activityLifecycleEvents.filter { it.activityName == activityName }.ofType<ActivityLifecycleEvent.Destroyed>())
        .map {
            prepareSearchResultForUi(
                topHit = it.searchResultTopHit.toSearchUiTopHitItem(rootView.context.resources),
                teams = it.searchResultTeams.toSearchUiTeams(rootView.context.resources),
                tournaments = it.searchResultTournaments.toSearchUiTournaments(),
                players = it.searchResultPlayers.toSearchUiPlayers(),
                editScreenConfig = editScreenConfig,
                searchRequest = it.searchRequest,
                searchAdResultItems = it.searchResultAdItems.toSearchUiTopHits(rootView.context.resources),
                ad = it.searchResultAd
            )
        }
        .observeOn(schedulers.mainThread())
        .doOnNext { searchAdapter.updateItems(it) }
        .subscribe()

    /**
     * switchMap replaces the previous long-click subscription on each Init event, so a long click
     * always starts a drag with the latest ItemTouchHelper.
     */
    private fun initDragAndDrop() {
        initEvents
            .switchMap { initEvent ->
                editAdapter.observeItemEvents().ofType<ViewHolderEvent.LongClick>()
                    .doOnNext { (viewHolder) -> initEvent.itemTouchHelper.startDrag(viewHolder) }
            }
            .takeUntil(
                activityLifecycleEvents
                    .filter { it.activityName == activityName }
                    .ofType<ActivityLifecycleEvent.Destroyed>()
            )
            .subscribe()
    }

    /**
     * Only one of the progress bar, stub, search list and followed list is visible for a given
     * state. Every state other than SearchResult hides the keyboard and clears the query.
     */
    private fun updateContentMode(state: EditState) = state.run {
        progressBar.visibleIf(state is EditState.Progress)
        stubView.visibleIf(state is EditState.Content.Stub)
        searchResultList.visibleIf(state is EditState.Content.SearchResult)
        followedItemsList.visibleIf(state is EditState.Content.FollowedItems)

        if (state !is EditState.Content.SearchResult) {
            clearSearchFocus()
        }

        backPressedCallback.isEnabled = state is EditState.Content.SearchResult
    }

    private fun clearSearchFocus() {
        searchTextField?.getView()?.apply {
            hideKeyboard(true)
        }
        searchTextField?.clearQueryText()
    }

    /**
     * Idle replaces the whole list, and Moving tells the adapter which positions were swapped.
     * Removing removes a single item, unless it was the last element, in which case the whole list
     * is replaced.
     */
    private fun updateFollowedItems(meta: ItemMeta, list: List<EditItem>) = when (meta) {
        ItemMeta.Idle -> {
            editAdapter.updateItems(list)
        }
        is ItemMeta.Moving -> {
            editAdapter.updateItemsWithMove(meta.from, meta.to, list)
        }
        is ItemMeta.Removing -> {
            if (meta.isLastElement) {
                editAdapter.updateItems(list)
            } else {
                editAdapter.removeItem(meta.item, list)
            }
        }
    }.exhaustive

    /**
     * Visibility is changed only when it differs, so repeated search states do not call
     * makeVisible or makeGone each time.
     */
    private fun updateSearchOptions(content: EditState.Content) {
        val isSearchResult = content is EditState.Content.SearchResult
        if (isSearchResult && editScreenConfig.showSearchOptions) {
            if (searchOptionsContainer.visibility != View.VISIBLE) {
                searchOptionsContainer.makeVisible()
            }
            updateSearchModeButtonColors(content.searchMode)
        } else {
            if (searchOptionsContainer.visibility == View.VISIBLE) {
                searchOptionsContainer.makeGone()
            }
        }
    }

    /**
     * Any other mode leaves both button tints as they were.
     */
    private fun updateSearchModeButtonColors(mode: SearchMode) {
        when (mode) {
            SearchMode.PLAYERS -> {
                activateButton(playersButton)
                deactivateButton(teamsAndCompsButton)
            }
            SearchMode.TEAMS_AND_TOURNAMENTS -> {
                deactivateButton(playersButton)
                activateButton(teamsAndCompsButton)
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Limits the field to one line, so the query cannot wrap.
     */
    private fun EditText.configure() {
        setHint(editScreenConfig.searchHintRes)
        setBackgroundColor(Color.WHITE)
        setHintTextColor(rootView.context.getColor(R.color.search_hint))
        isSingleLine = true
        maxLines = 1
        setLines(1)
    }

    /**
     * Keeps the SearchView expanded rather than iconified and lets it take the full toolbar width.
     * clearFocus stops it from holding focus as soon as it is created.
     */
    private fun SearchView.configure() {
        isIconified = false
        setIconifiedByDefault(false)
        queryHint = resources.getString(editScreenConfig.searchHintRes)
        textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        gravity = Gravity.START
        maxWidth = Int.MAX_VALUE
        clearFocus()
    }

    /**
     * Uses the theme current at call time, so after a theme change the buttons are recoloured only
     * on the next search-options update.
     */
    private fun activateButton(button: View) {
        button.backgroundTintList = ColorStateList.valueOf(theme.accentDarkColor)
    }

    private fun deactivateButton(button: View) {
        button.backgroundTintList = ColorStateList.valueOf(rootView.context.getColor(R.color.search_option_inactive))
    }

    companion object {
        /**
         * Milliseconds, used by throttleFirst on item removals.
         */
        private const val REMOVE_ITEM_THROTTLE_INTERVAL = 300L
    }
}

/**
 * True only for FollowedItems with no recent searches, no ad items and no ad; the teams and
 * tournaments lists are not checked. Every other content type counts as non-empty.
 */
private val EditState.Content.isEmpty: Boolean
    get() = this is EditState.Content.FollowedItems && recentSearchItems.isEmpty() && searchResultAdItems.isEmpty() && searchResultAd == null
