/*
 * Creates the legacy tables, stores teams and tournaments through the app's services, then opens
 * WorldCupTableActivity with a competition and a group name as extras. It waits until all four
 * team names from the StubServer rule are shown. The setup calls all run before the activity is
 * built, so whatever they store exists before the screen starts.
 */
package se.velrivik.livescore.activities

import android.content.Intent
import androidx.viewpager.widget.ViewPager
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
import se.velrivik.livescore.R
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.model.remote.UniqueTournament
import se.velrivik.livescore.sql.DbHelper
import se.velrivik.livescore.sql.createLegacyTables
import se.velrivik.livescore.textsOnceShown

/**
 * The World Cup group tables, opened as the World Cup page opens them (a competition and the group
 * to show), show the competition's tables from the legacy API, one tab each, under its name.
 */
@RunWith(RobolectricTestRunner::class)
class WorldCupTableActivityTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun theCompetitionsTablesAreShownUnderItsName() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        // Uses the writable database of the DbHelper from the app's Kodein container, so the
        // tables exist before the two service calls below run.
        createLegacyTables(app.kodein.direct.instance<DbHelper>().writableDatabase)
        app.teamService.fetchAndStoreTeams()
        app.tournamentService.refreshTournaments()
        // Only the id and name are set on the competition passed in.
        val competition = UniqueTournament().apply { id = 10L; name = "Velrivia Premier League" }
        val intent = Intent(app, WorldCupTableActivity::class.java)
            .putExtra("intent_competition", competition)
            .putExtra("intent_group_name", "Velrivia Premier League")

        val screen = Robolectric.buildActivity(WorldCupTableActivity::class.java, intent).setup().get()

        val expected = listOf("Harbor City FC", "Northwold United", "Ironbridge Athletic", "Saltmarsh Rovers")
        // The assertion repeats the wait's condition so that a failure lists the texts returned.
        val shown = screen.textsOnceShown { it.containsAll(expected) }
        assertTrue(shown.toString(), shown.containsAll(expected))
        // The group name extra shows up as the subtitle.
        assertEquals("Velrivia Premier League", screen.supportActionBar!!.subtitle.toString())
        // A pager count of 1 means one table tab for this competition.
        assertEquals(1, screen.findViewById<ViewPager>(R.id.pager).adapter!!.count)
    }
}
