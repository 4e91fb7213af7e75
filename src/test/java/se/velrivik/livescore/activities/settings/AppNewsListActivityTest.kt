package se.velrivik.livescore.activities.settings

import android.content.Intent
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.textsOnceShown

/**
 * The older app news list, started by name: the news stored on the device are shown, then the ones the
 * legacy API (`/iphone_apps/{id}/news` of the local server stand-in) gives, which are stored first.
 */
@RunWith(RobolectricTestRunner::class)
class AppNewsListActivityTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun theFetchedNewsAreListed() {
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(AppNewsListActivity::class.java, Intent(app, AppNewsListActivity::class.java)).setup().get()

        val texts = screen.textsOnceShown { "Vote for the player of the match" in it }

        assertTrue(texts.toString(), "Vote for the player of the match" in texts)
        assertTrue(texts.toString(), "Velrivia Premier League on TV" in texts)
    }
}
