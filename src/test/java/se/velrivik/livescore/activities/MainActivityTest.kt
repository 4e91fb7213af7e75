package se.velrivik.livescore.activities

import android.content.Intent
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.activities.matchlist.startedApp
import se.velrivik.livescore.textsOnceShown

/** The older main screen, started by its intent: its tab bar, and the calendar tab (the first one shown) with today's matches. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2400dp")
class MainActivityTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun theMainScreenShowsItsTabsAndTodaysMatches() {
        // The calendar setting is stored before the screen is built, so the first list the screen
        // loads already uses it.
        startedApp().calendarSettings.setShowAllCompetitions(true)
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

        // The predicate waits only for the match row, and on failure texts.toString() in each
        // assertion message shows every text seen.
        val texts = activity.textsOnceShown { "Northwold United - Harbor City FC" in it }

        assertTrue(texts.toString(), texts.containsAll(listOf("Home", "Calendar", "Search", "Settings")))
        assertTrue(texts.toString(), "Northwold United - Harbor City FC" in texts)
    }
}
