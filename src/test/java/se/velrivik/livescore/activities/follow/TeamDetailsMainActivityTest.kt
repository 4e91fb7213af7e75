/*
 * Both tests open the page through openTeamPage, which seeds the legacy tables, teams, unique
 * tournaments and tournaments, then builds the activity with team 101 under the TEAM_OBJECT extra.
 * One test waits for the manager and a player name among the shown texts. The other first marks
 * approval voting as available in the settings, then waits for "73%".
 */
package se.velrivik.livescore.activities.follow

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
import se.velrivik.livescore.SettingsHelper
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.legacy.api.model.entities.Team
import se.velrivik.livescore.sql.DbHelper
import se.velrivik.livescore.sql.createLegacyTables
import se.velrivik.livescore.textsOnceShown

/**
 * The older team page with cards, opened with a legacy team, shows the team's manager and its
 * squad (a player's name) from the legacy team page answer; with approval voting available, its approval
 * card shows the served squad approval.
 */
@RunWith(RobolectricTestRunner::class)
class TeamDetailsMainActivityTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun teamPageShowsManagerAndSquad() {
        val page = openTeamPage()

        val expected = listOf("Kai Lund", "Cas Eke")
        val shown = page.textsOnceShown { it.containsAll(expected) }
        for (text in expected) {
            assertTrue(shown.toString(), text in shown)
        }
    }

    @Test
    fun teamPageShowsServedApproval() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        // Set before openTeamPage, so the setting is already in place when the page is built.
        SettingsHelper.setApprovalAvailable(app.getSettings(), true)

        val shown = openTeamPage().textsOnceShown { "73%" in it }

        assertTrue(shown.toString(), "73%" in shown)
    }

    /**
     * Seeds the stores again on each call, then returns the activity after Robolectric's setup has
     * taken it through create, start and resume.
     */
    private fun openTeamPage(): TeamDetailsMainActivity {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        createLegacyTables(app.kodein.direct.instance<DbHelper>().writableDatabase)
        app.teamService.fetchAndStoreTeams()
        app.uniqueTournamentService.refreshUniqueTournaments()
        app.tournamentService.refreshTournaments()
        val team = Team().apply { id = 101L; name = "Harbor City FC" }
        val intent = Intent(app, TeamDetailsMainActivity::class.java).putExtra("TEAM_OBJECT", team)
        return Robolectric.buildActivity(TeamDetailsMainActivity::class.java, intent).setup().get()
    }
}
