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
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.legacy.api.model.entities.Team
import se.velrivik.livescore.sql.DbHelper
import se.velrivik.livescore.sql.createLegacyTables
import se.velrivik.livescore.textsOnceShown

/**
 * The older team page, opened with a legacy team, shows the team's league table row in its club
 * tab and the manager and squad (shirt number and name) in its squad tab, from the legacy team
 * page, seasons and tables answers.
 */
@RunWith(RobolectricTestRunner::class)
class NewTeamPageActivityTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun teamPageShowsItsTableSquadAndManager() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        createLegacyTables(app.kodein.direct.instance<DbHelper>().writableDatabase)
        app.teamService.fetchAndStoreTeams()
        app.uniqueTournamentService.refreshUniqueTournaments()
        app.tournamentService.refreshTournaments()
        val team = Team().apply { id = 101L; name = "Harbor City FC" }
        val intent = Intent(app, NewTeamPageActivity::class.java).putExtra("intent_extra_team", team)

        val page = Robolectric.buildActivity(NewTeamPageActivity::class.java, intent).setup().get()

        val expected = listOf("Velrivia Premier League", "Kai Lund", "1. Cas Eke")
        val shown = page.textsOnceShown { it.containsAll(expected) }
        for (text in expected) {
            assertTrue(shown.toString(), text in shown)
        }
    }
}
