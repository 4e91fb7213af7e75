package se.velrivik.livescore.screens.main

import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.velrivik.livescore.R
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.activities.matchlist.startedApp
import se.velrivik.livescore.textsOnceShown
import se.velrivik.livescore.utils.tracking.Value

/**
 * The older main screen's tabs as MainTabFactory makes them: the home tab with no favourite team opens its edit
 * screen, whose team search lists the server's hits.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2400dp")
class MainTabsTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    private val holder = object : MainNavigationHolder {
        override fun hideMainNavigation(animate: Boolean) {}
        override fun showMainNavigation(animate: Boolean) {}
        override fun getPreviousTabValue() = Value.DEFAULT
    }

    @Test
    fun theHomeTabWithNoTeamSearchesTeamsToAdd() {
        // The app as started, its home and search repositories new (each is one per process).
        startedApp()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = create(MainTab.HOME, holder)
        // Added hidden, then shown, as the main screen switches to a tab.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).hide(tab).commitNow()
        activity.supportFragmentManager.beginTransaction().show(tab).commitNow()

        activity.findViewById<EditText>(R.id.search_view).setText("Northwold")
        val texts = activity.textsOnceShown { "Northwold United" in it }

        assertTrue(texts.toString(), "Northwold United" in texts)
    }
}
