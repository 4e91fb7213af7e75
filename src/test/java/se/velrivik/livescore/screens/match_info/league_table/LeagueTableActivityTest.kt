package se.velrivik.livescore.screens.match_info.league_table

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
import se.velrivik.livescore.core.NavigationIntentFactory

/** A competition's table, opened as the app opens it, lists the standings the server stand-in computes. */
@RunWith(RobolectricTestRunner::class)
class LeagueTableActivityTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun competitionTableListsItsTeams() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        val intent = app.kodein.direct.instance<NavigationIntentFactory>().leagueTable(app, 10L)

        val table = Robolectric.buildActivity(LeagueTableActivity::class.java, intent).setup().get()

        val teams = listOf("Harbor City FC", "Northwold United", "Ironbridge Athletic", "Saltmarsh Rovers")
        val shown = table.textsOnceShown { it.containsAll(teams) }
        for (team in teams) {
            assertTrue(shown.toString(), team in shown)
        }
    }
}
