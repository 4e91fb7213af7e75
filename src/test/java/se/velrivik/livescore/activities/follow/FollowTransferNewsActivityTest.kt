package se.velrivik.livescore.activities.follow

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.model.remote.Team
import se.velrivik.livescore.sql.DbHelper
import se.velrivik.livescore.sql.createLegacyTables
import se.velrivik.livescore.textsOnceShown

/**
 * The older transfer news of a team: its first tab shows the moves to the team from the legacy
 * transfer news answer; the IN filter keeps the moves to the team, newest first, the OUT filter the
 * others.
 */
@RunWith(RobolectricTestRunner::class)
class FollowTransferNewsActivityTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun teamTransferNewsByDirection() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        createLegacyTables(app.kodein.direct.instance<DbHelper>().writableDatabase)
        app.teamService.fetchAndStoreTeams()
        val team = Team().apply { id = 101L; name = "Harbor City FC" }
        val intent = Intent(app, FollowTransferNewsActivity::class.java).putExtra("intent_extra_team", team)

        val page = Robolectric.buildActivity(FollowTransferNewsActivity::class.java, intent).setup().get()

        val shown = page.textsOnceShown { "Jonas Berg" in it }
        assertTrue(shown.toString(), "Jonas Berg" in shown)
        val names = { filter: FollowTransferNewsActivity.TransferFilter ->
            page.filterTransferNews(filter).map { it.playerName }
        }
        assertEquals(listOf("Jonas Berg", "Jonas Gran"), names(FollowTransferNewsActivity.TransferFilter.IN))
        assertEquals(listOf("Cas Fager"), names(FollowTransferNewsActivity.TransferFilter.OUT))
    }
}
