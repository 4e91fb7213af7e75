/*
 * Hosts a MatchListFragment inside MainActivity, asks it to load today, and polls the fragment's
 * own view until both fixtures from the StubServer rule appear. The fragment is added with
 * commitNow so its view exists before loadDay is called. The main looper is idled in between, so
 * work posted while the fragment was being created runs before the load is requested.
 */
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
import org.robolectric.shadows.ShadowLooper
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.activities.matchlist.BaseMatchListFragment.MatchListDay
import se.velrivik.livescore.activities.matchlist.startedApp
import se.velrivik.livescore.texts

/**
 * The older day pager on the main screen: a day it is asked to load shows its tab, whose list shows the day's
 * matches from the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2400dp")
class MatchListFragmentTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun aDayAskedForShowsTheServersMatches() {
        startedApp().calendarSettings.setShowAllCompetitions(true)
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        // MainActivity is fully set up first so it can host the fragment; its own screen content
        // plays no part in what is read below.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val pager = MatchListFragment()
        // commitNow runs the transaction at once, so the fragment's view exists when requireView
        // is called below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, pager).commitNow()
        ShadowLooper.idleMainLooper()

        // The day load starts only here; nothing before this line asks for TODAY.
        pager.loadDay(MatchListDay.TODAY)

        var texts = emptyList<String>()
        // At most 100 rounds with a 100 ms sleep each, about 10 s. The main looper is idled before
        // each read so updates posted from background work reach the views. The assertion names
        // both fixtures, so stopping early on one of them still checks the other.
        for (attempt in 1..100) {
            ShadowLooper.idleMainLooper()
            texts = pager.requireView().texts()
            if ("Saltmarsh Rovers - Ironbridge Athletic" in texts) break
            Thread.sleep(100)
        }
        assertTrue(texts.toString(), "Northwold United - Harbor City FC" in texts && "Saltmarsh Rovers - Ironbridge Athletic" in texts)
    }
}
