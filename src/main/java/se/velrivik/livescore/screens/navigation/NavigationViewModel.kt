package se.velrivik.livescore.screens.navigation

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import se.velrivik.livescore.core.RxViewModel

/**
 * State of the bottom navigation: the tab shown (starting at [initialScreen]), each change of tab
 * (with the tab shown before it), the badge count on the last tab and whether the odds tab shows its
 * badge dot. Opening the odds tab counts as reading it ([onOddsTabOpened]).
 */
class NavigationViewModel(
    initialScreen: NavigationState.CurrentScreen,
    val promotionsAndNewsCount: Observable<Int>,
    val isOddsTabBadgeVisible: Observable<Boolean>,
    private val onOddsTabOpened: () -> Unit
) : RxViewModel() {

    val actions: PublishRelay<NavigationAction> = PublishRelay.create()

    private val currentScreen = BehaviorRelay.createDefault(initialScreen)

    val state: Observable<NavigationState> = currentScreen.map { it }

    /**
     * The first change has no previous tab; later ones carry the tab left.
     */
    val tabChanges: Observable<TabChange> = currentScreen
        .skip(1)
        .scan(TabChange(initialScreen, null)) { last, screen -> TabChange(screen, last.currentTab) }

    init {
        disposable += actions
            .ofType(NavigationAction.TabClick::class.java)
            .map { it.toScreen() }
            .filter { it != currentScreen.value }
            .subscribe { screen ->
                if (screen == NavigationState.CurrentScreen.CalendarOdds) onOddsTabOpened()
                currentScreen.accept(screen)
            }
    }

    private fun NavigationAction.TabClick.toScreen(): NavigationState.CurrentScreen = when (this) {
        NavigationAction.TabClick.Home -> NavigationState.CurrentScreen.Home
        NavigationAction.TabClick.Calendar -> NavigationState.CurrentScreen.Calendar
        NavigationAction.TabClick.CalendarOdds -> NavigationState.CurrentScreen.CalendarOdds
        NavigationAction.TabClick.Search -> NavigationState.CurrentScreen.Search
        NavigationAction.TabClick.NewsTab -> NavigationState.CurrentScreen.NewsTab
        NavigationAction.TabClick.Settings -> NavigationState.CurrentScreen.Settings
        NavigationAction.TabClick.Profile -> NavigationState.CurrentScreen.Profile
    }
}
