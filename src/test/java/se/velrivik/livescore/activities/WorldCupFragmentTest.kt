package se.velrivik.livescore.activities

import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.activities.matchlist.startedApp
import se.velrivik.livescore.textsOnceShown

/**
 * The World Cup page: the competition's first match day comes from the legacy API's World Cup matches, and the
 * tables of the groups playing that day are shown under them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2400dp")
class WorldCupFragmentTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun theFirstMatchDayAndItsGroupsTablesAreShown() {
        val app = startedApp()
        app.tournamentService.refreshTournaments()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, WorldCupFragment()).commitNow()

        // The opening day's four matches (not the second day's), then each group's table: Norvalia won group A's
        // opener (ahead of Castellan), Brannock group B's.
        val expected = listOf("Norvalia - Castellan", "Meridia - Kestrel Isles", "Dunmore - Almara", "Tessaly - Brannock")
        val texts = activity.textsOnceShown { it.containsAll(expected) && "Brannock" in it && "Castellan" in it }

        assertTrue(texts.toString(), texts.containsAll(expected) && "Norvalia - Meridia" !in texts)
        assertTrue(texts.toString(), "Brannock" in texts && texts.indexOf("Norvalia") < texts.indexOf("Castellan"))
    }
}
