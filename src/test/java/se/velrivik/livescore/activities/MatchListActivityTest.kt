/*
 * Starts the match list activity in a tablet-sized portrait configuration with all competitions
 * shown. It then reads the texts of the whole window until the day's fixtures from the StubServer
 * rule appear, and checks that the activity stayed open.
 */
package se.velrivik.livescore.activities

import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.activities.matchlist.startedApp
import se.velrivik.livescore.texts

/**
 * The tablet day list: on a tablet in portrait it opens on today's tab, whose list shows the day's matches from the
 * server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "sw800dp-w800dp-h2400dp-port")
class MatchListActivityTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun aTabletInPortraitOpensOnTodaysMatches() {
        // Set before the activity is built, so the setting is already stored when the list first
        // loads.
        startedApp().calendarSettings.setShowAllCompetitions(true)
        val activity = Robolectric.buildActivity(MatchListActivity::class.java).setup().get()

        var texts = emptyList<String>()
        // Polls at most 100 times with a 100 ms sleep each, about 10 s. The loop stops at the
        // later fixture, and the assertion then checks the other fixture and that the activity did
        // not finish.
        for (attempt in 1..100) {
            ShadowLooper.idleMainLooper()
            texts = activity.window.decorView.texts()
            if ("Saltmarsh Rovers - Ironbridge Athletic" in texts) break
            Thread.sleep(100)
        }
        assertTrue(texts.toString(), !activity.isFinishing && "Northwold United - Harbor City FC" in texts)
    }
}
