package se.velrivik.livescore.activities.follow

import android.content.Intent
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.sql.DbHelper
import se.velrivik.livescore.sql.createLegacyTables
import se.velrivik.livescore.textsOnceShown

/**
 * The floating player page, opened as the injuries list opens it (the player's id and name),
 * shows the player's bio and season statistics from the server's legacy player API.
 */
@RunWith(RobolectricTestRunner::class)
class FollowPlayerDetailsActivityTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun playerPageShowsTheBioAndStatisticsFromTheServer() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        // The legacy player API's answers are matched against the stored teams, countries and
        // competitions, in the tables an upgraded install has.
        createLegacyTables((app as KodeinAware).kodein.direct.instance<DbHelper>().writableDatabase)
        app.getUniqueTournamentDao().ensureReady()
        val intent = Intent(app, FollowPlayerDetailsActivity::class.java)
            .putExtra("playerId", 1001L)
            .putExtra("playerName", "Cas Eke")

        val page = Robolectric.buildActivity(FollowPlayerDetailsActivity::class.java, intent).setup().get()

        val expected = listOf("90 kg | 166 cm", "Statistics 2026/27")
        val shown = page.textsOnceShown { it.containsAll(expected) }
        for (text in expected) {
            assertTrue(shown.toString(), text in shown)
        }
    }
}
