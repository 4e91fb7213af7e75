package se.velrivik.livescore.activities.follow

import android.widget.ListView
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.R
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.model.holder.ObjectAndCountHolder
import se.velrivik.livescore.model.remote.Team

/** The older followed teams list, started by its intent, lists the followed teams. */
@RunWith(RobolectricTestRunner::class)
class FollowTeamsActivityTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun theFollowedTeamsAreListed() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        val teams = app.teamService.fetchAndStoreTeams().filter { it.id == 101L }
        app.teamService.saveFollowedTeams(teams)

        val screen = Robolectric.buildActivity(FollowTeamsActivityLandscape::class.java).setup().get()
        val list = screen.findViewById<ListView>(R.id.follow_listview)
        val deadline = System.currentTimeMillis() + 15_000
        while (list.adapter.count == 0) {
            check(System.currentTimeMillis() < deadline) { "The followed teams were not listed" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        @Suppress("UNCHECKED_CAST")
        assertEquals("Harbor City FC", (list.adapter.getItem(0) as ObjectAndCountHolder<Team>).`object`.name)
    }
}
