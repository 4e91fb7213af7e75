package se.velrivik.livescore.screens.navigation

import android.net.Uri
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.velrivik.livescore.deeplinking.deeplink.DeepLinkSource
import se.velrivik.livescore.deeplinking.deeplink.SwitchTabDeepLink

@RunWith(RobolectricTestRunner::class)
class NavigationTabsTest {

    private fun viewModel(initial: NavigationState.CurrentScreen, onOddsTabOpened: () -> Unit = {}) =
        NavigationViewModel(initial, Observable.never(), Observable.never(), onOddsTabOpened)

    /** The navigation screen opens on the tab a switch-tab deep link names; a tab click then moves it. */
    @Test
    fun switchTabDeepLinkSelectsItsTab() {
        val link = SwitchTabDeepLink("weekly_push", Uri.parse("forza://tab/profile"))
        val initial = NavigationState.CurrentScreen.fromDeepLinkSource(DeepLinkSource[link.tabName])!!
        val vm = viewModel(initial)
        val states = vm.state.test()

        vm.actions.accept(NavigationAction.TabClick.NewsTab)

        assertEquals(listOf(NavigationState.CurrentScreen.Profile, NavigationState.CurrentScreen.NewsTab), states.values())
        assertEquals(TabInfo.PROFILE, initial.tabInfo)
    }

    /** A click on the tab already shown changes nothing; opening the odds tab counts as reading it. */
    @Test
    fun repeatClickIsNoChangeAndOddsTabIsRead() {
        var oddsTabOpened = 0
        val vm = viewModel(NavigationState.CurrentScreen.Calendar) { oddsTabOpened++ }
        val changes = vm.tabChanges.test()

        vm.actions.accept(NavigationAction.TabClick.Calendar)
        vm.actions.accept(NavigationAction.TabClick.CalendarOdds)

        // the first value is the tab opened with (no previous tab), then one per change
        assertEquals(
            listOf(
                TabChange(NavigationState.CurrentScreen.Calendar, null),
                TabChange(NavigationState.CurrentScreen.CalendarOdds, NavigationState.CurrentScreen.Calendar)
            ),
            changes.values()
        )
        assertEquals(1, oddsTabOpened)
    }
}
