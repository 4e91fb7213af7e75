package se.velrivik.livescore.activities.settings

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.textsOnceShown

/**
 * The older app news pane (the landscape "more" screen's): it shows each news item the legacy API
 * (`/iphone_apps/{id}/news` of the local server stand-in) gives, headline first.
 */
@RunWith(RobolectricTestRunner::class)
class AppNewsFragmentTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun theFetchedNewsAreShown() {
        (RuntimeEnvironment.getApplication() as ForzaApplication).startedDatabase()
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, AppNewsFragment()).commitNow()

        val texts = host.textsOnceShown { "Velrivia Premier League on TV" in it }

        assertTrue(texts.toString(), "Vote for the player of the match" in texts)
        assertTrue(texts.toString(), "Velrivia Premier League on TV" in texts)
    }
}
