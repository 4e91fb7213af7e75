/*
 * Seeds the legacy tables, teams and tournaments, then opens the full-screen tables with team 101
 * and the default theme in the intent. It waits until four team names are among the shown texts,
 * then records the pager adapter's tab count. Finally it sends a landscape configuration change
 * and checks that the count is unchanged and that shouldShowFullTables returns true.
 */
package se.velrivik.livescore.activities.follow

import android.content.Intent
import android.content.res.Configuration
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
import se.velrivik.livescore.legacy.api.model.entities.Team
import se.velrivik.livescore.sql.DbHelper
import se.velrivik.livescore.sql.createLegacyTables
import se.velrivik.livescore.textsOnceShown
import se.velrivik.livescore.theme.ThemeHelper

/**
 * The full-screen tables, opened with a team as the tables card opens them, show the team's
 * current table from the legacy API, its rows matched against the stored teams and competitions;
 * turned to landscape, they show the full tables without adding the tabs again.
 */
@RunWith(RobolectricTestRunner::class)
class FullScreenTournamentTableActivityTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun tablesShowTheTeamsLeagueAndKeepTheirTabsOnRotation() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        createLegacyTables(app.kodein.direct.instance<DbHelper>().writableDatabase)
        app.teamService.fetchAndStoreTeams()
        app.tournamentService.refreshTournaments()
        val team = Team().apply { id = 101L; name = "Harbor City FC" }
        val intent = Intent(app, FullScreenTournamentTableActivity::class.java)
            .putExtra("extra_teams", arrayListOf(team))
            .putExtra("extra_theme", app.kodein.direct.instance<ThemeHelper>().defaultTheme)

        val tables = Robolectric.buildActivity(FullScreenTournamentTableActivity::class.java, intent).setup().get()

        val expected = listOf("Harbor City FC", "Northwold United", "Ironbridge Athletic", "Saltmarsh Rovers")
        val shown = tables.textsOnceShown { it.containsAll(expected) }
        for (text in expected) {
            assertTrue(shown.toString(), text in shown)
        }

        // The adapter is read once before the turn, so the count after onConfigurationChanged
        // comes from the same adapter object.
        val tabs = tables.findViewById<ViewPager>(R.id.pager).adapter!!
        val count = tabs.count
        // This copies the current configuration, changes only the orientation, and calls
        // onConfigurationChanged directly. The activity is therefore not recreated and must handle
        // the turn itself.
        tables.onConfigurationChanged(Configuration(tables.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        assertEquals(count, tabs.count)
        assertTrue(tables.shouldShowFullTables())
    }
}
