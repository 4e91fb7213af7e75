package se.velrivik.livescore.activities.player

import android.content.Intent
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
import se.velrivik.livescore.sql.DbHelper
import se.velrivik.livescore.sql.createLegacyTables
import se.velrivik.livescore.textsOnceShown

/**
 * The older player page with bio, stats and transfer news tabs, opened by its intent with a
 * player's id and name, shows the player's bio (height and weight) from the legacy player answer.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerInfoActivityTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun playerPageShowsTheBio() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        createLegacyTables(app.kodein.direct.instance<DbHelper>().writableDatabase)
        app.teamService.fetchAndStoreTeams()
        val intent = Intent(app, PlayerInfoActivity::class.java)
            .putExtra(PlayerInfoActivity.PLAYER_ID, 1001L)
            .putExtra(PlayerInfoActivity.PLAYER_NAME, "Cas Eke")

        val page = Robolectric.buildActivity(PlayerInfoActivity::class.java, intent).setup().get()

        val expected = listOf("Cas Eke", "166 cm", "90 kg")
        val shown = page.textsOnceShown { it.containsAll(expected) }
        for (text in expected) {
            assertTrue(shown.toString(), text in shown)
        }
    }
}
