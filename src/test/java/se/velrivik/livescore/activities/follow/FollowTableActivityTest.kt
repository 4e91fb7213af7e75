/*
 * Seeds the legacy tables and stored teams, fetches the tables of competition 10 through the
 * unique tournament service, and passes them with a matching competition to the table page as
 * intent extras. Robolectric builds the page, and textsOnceShown waits until the competition name
 * and four team names are among its texts.
 */
package se.velrivik.livescore.activities.follow

import android.content.Intent
import android.provider.Settings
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
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament as LegacyUniqueTournament
import se.velrivik.livescore.model.remote.UniqueTournament
import se.velrivik.livescore.sql.DbHelper
import se.velrivik.livescore.sql.createLegacyTables
import se.velrivik.livescore.textsOnceShown

/**
 * The table page, opened by its intent with a competition's tables from the legacy API's league
 * tables, shows the competition's name over the table's teams.
 */
@RunWith(RobolectricTestRunner::class)
class FollowTableActivityTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun tablesAreShown() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        // Puts a fixed ANDROID_ID into the secure settings, so any code that reads it gets the
        // same value on every run.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // The teams, as the start-up sync stores them (the table rows name them from there).
        createLegacyTables(app.kodein.direct.instance<DbHelper>().writableDatabase)
        app.teamService.fetchAndStoreTeams()
        // The fetched tables are copied into an ArrayList, a Serializable type that putExtra
        // accepts.
        val tables = ArrayList(app.uniqueTournamentService.getTablesForUniqueTournament2(
            LegacyUniqueTournament().apply { id = 10L; name = "Velrivia Premier League" }))
        val competition = UniqueTournament().apply { id = 10L; name = "Velrivia Premier League" }
        val intent = Intent(app, FollowTableActivity::class.java)
            .putExtra("intent_extra_tables", tables).putExtra("intent_extra_competition", competition)

        val page = Robolectric.buildActivity(FollowTableActivity::class.java, intent).setup().get()

        val expected = listOf("Velrivia Premier League", "Harbor City FC", "Northwold United", "Ironbridge Athletic", "Saltmarsh Rovers")
        // The collected texts are the assertion's message, so a failure shows what the page did
        // display.
        val shown = page.textsOnceShown { it.containsAll(expected) }
        assertTrue(shown.toString(), shown.containsAll(expected))
    }
}
