/*
 * Checks that MoreActivity, in the default phone configuration, starts MoreActivityLandscape and
 * finishes. The test then builds that landscape activity itself and waits for the app news from
 * the StubServer rule. Robolectric records a started activity but does not launch it, so the
 * second screen is built from a fresh intent.
 */
package se.velrivik.livescore.activities

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.activities.settings.startedDatabase
import se.velrivik.livescore.textsOnceShown

/**
 * The more screen: on a phone it hands over to its landscape form, which opens on the app news tab and lists the
 * news the legacy API gives.
 */
@RunWith(RobolectricTestRunner::class)
class MoreActivityTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun aPhoneGetsTheListWithTheAppNews() {
        (RuntimeEnvironment.getApplication() as ForzaApplication).startedDatabase()
        // setup runs create, start and resume, so the hand-over happens within this call.
        val more = Robolectric.buildActivity(MoreActivity::class.java).setup().get()
        // Pops the intent that startActivity recorded. If nothing was started, the next line fails
        // trying to read the component.
        val next = shadowOf(more).nextStartedActivity
        assertEquals(MoreActivityLandscape::class.java.name, next.component?.className)
        assertTrue(more.isFinishing)

        val app = RuntimeEnvironment.getApplication()
        val landscape = Robolectric.buildActivity(MoreActivityLandscape::class.java, Intent(app, MoreActivityLandscape::class.java))
            .setup().get()
        // Waits for one news item, then asserts a second item and the selected tab.
        val texts = landscape.textsOnceShown { "Velrivia Premier League on TV" in it }

        assertTrue(texts.toString(), "Vote for the player of the match" in texts)
        // The landscape screen opens on the app news tab without any tab being chosen in the test.
        assertEquals(ListItemType.APP_NEWS, landscape.selectedTab)
    }
}
