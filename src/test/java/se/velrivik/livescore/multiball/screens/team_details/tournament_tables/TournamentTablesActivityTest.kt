/*
 * Opens the team tables screen with a hand-built intent that carries the team id, team name and
 * theme extras, against the StubServer class rule. It then checks that the league name and four
 * team names appear among the screen's texts.
 */
package se.velrivik.livescore.multiball.screens.team_details.tournament_tables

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
import se.velrivik.livescore.textsOnceShown
import se.velrivik.livescore.theme.ThemeHelper

/** A team's tables, opened with the extras the team page's tables card gives, show the standings of its league. */
@RunWith(RobolectricTestRunner::class)
class TournamentTablesActivityTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun teamTablesShowItsLeagueWithItsTeams() {
        // The cast is needed to reach the application's Kodein container, which supplies the
        // default theme put into the intent.
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        // The extras are set by key strings rather than through a factory, so these keys must
        // match the ones the activity reads.
        val intent = Intent(app, TournamentTablesActivity::class.java)
            .putExtra("extra_team_id", 101L)
            .putExtra("extra_team_name", "Harbor City FC")
            .putExtra("extra_theme", app.kodein.direct.instance<ThemeHelper>().defaultTheme)

        val tables = Robolectric.buildActivity(TournamentTablesActivity::class.java, intent).setup().get()

        // The league name and all four team names must be shown, not just the team whose tables
        // were opened.
        val expected = listOf("Velrivia Premier League", "Harbor City FC", "Northwold United", "Ironbridge Athletic", "Saltmarsh Rovers")
        val shown = tables.textsOnceShown { it.containsAll(expected) }
        for (text in expected) {
            assertTrue(shown.toString(), text in shown)
        }
    }
}
