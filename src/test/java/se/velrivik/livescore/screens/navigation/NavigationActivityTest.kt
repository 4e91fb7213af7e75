package se.velrivik.livescore.screens.navigation

import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.screens.calendar.CalendarFragment
import se.velrivik.livescore.screens.match_list.MatchListFragment

/**
 * The navigation screen started through the application's container (against the local server
 * stand-in) shows its first tab: the calendar with the day's match list.
 */
@RunWith(RobolectricTestRunner::class)
class NavigationActivityTest {

    companion object {
        @ClassRule
        @JvmField
        val server = StubServer()
    }

    @Test
    fun theFirstTabShowsTheMatchList() {
        val activity = Robolectric.buildActivity(NavigationActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()

        val tab = activity.supportFragmentManager.fragments.single { it.isVisible }
        assertTrue(tab is CalendarFragment)
        assertTrue(tab.childFragmentManager.fragments.any { it is MatchListFragment && it.isResumed && it.view != null })
    }
}
