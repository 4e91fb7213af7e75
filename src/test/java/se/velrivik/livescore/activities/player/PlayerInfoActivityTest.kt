package se.velrivik.livescore.activities.player

import android.content.Intent
import androidx.viewpager.widget.ViewPager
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
import se.velrivik.livescore.R
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.sql.DbHelper
import se.velrivik.livescore.sql.createLegacyTables
import se.velrivik.livescore.textsOnceShown

/**
 * The older player page with bio, stats and transfer news tabs, opened by its intent with a
 * player's id and name, shows the player's bio (height and weight) from the legacy player answer and,
 * in its transfer news tab, the player's transfer news (the item's source).
 */
@RunWith(RobolectricTestRunner::class)
class PlayerInfoActivityTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun playerPageShowsTheBioAndTheTransferNews() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        createLegacyTables(app.kodein.direct.instance<DbHelper>().writableDatabase)
        app.teamService.fetchAndStoreTeams()
        val intent = Intent(app, PlayerInfoActivity::class.java)
            .putExtra(PlayerInfoActivity.PLAYER_ID, 1009L)
            .putExtra(PlayerInfoActivity.PLAYER_NAME, "Cas Fager")

        val page = Robolectric.buildActivity(PlayerInfoActivity::class.java, intent).setup().get()

        val expected = listOf("Cas Fager", "193 cm", "79 kg")
        val shown = page.textsOnceShown { it.containsAll(expected) }
        for (text in expected) {
            assertTrue(shown.toString(), text in shown)
        }

        page.findViewById<ViewPager>(R.id.pager).currentItem = PlayerInfoActivity.PlayerInfoTab.TRANSFER_RUMOURS.ordinal
        val news = page.textsOnceShown { "Ironbridge Post" in it }
        assertTrue(news.toString(), "Ironbridge Post" in news)
    }
}
