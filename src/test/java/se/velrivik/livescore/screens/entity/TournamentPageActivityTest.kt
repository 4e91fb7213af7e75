package se.velrivik.livescore.screens.entity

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
import org.robolectric.annotation.Config
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.multiball.api.MultiballService
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.core.NavigationIntentFactory
import se.velrivik.livescore.textsOnceShown
import se.velrivik.livescore.utils.tracking.Value

/**
 * A tournament opened as the app opens one (the container's navigation intents) shows its matches
 * and the top of its table from the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2400dp")
class TournamentPageActivityTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun tournamentPageShowsItsMatchesAndTable() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        val intent = app.kodein.direct.instance<NavigationIntentFactory>()
            .tournamentScreenIntent(app, 10L, "Velrivia Premier League", null, Value.STANDINGS.value)

        val page = Robolectric.buildActivity(EntityActivity::class.java, intent).setup().get()

        // the table's top three, in the standing order the server gives now (today's matches may be live),
        // after its heading (the top scorers, further down, name the same teams)
        val standings = app.kodein.direct.instance<MultiballService>().getTablesForTournament(10L).blockingGet()
            .fold({ throw AssertionError(it.toString()) }, { it.leagueTables.first().rows })
        val table = listOf("Velrivia Premier League") + standings.sortedBy { it.rank }.take(3).map { it.team.name }
        val shown = page.textsOnceShown { it.containsAll(table) }
        val tableShown = shown.subList(shown.lastIndexOf(table[0]).coerceAtLeast(0), shown.size).filter { it in table }.take(table.size)
        assertEquals(shown.toString(), table, tableShown)
        // a match of the tournament (the one nearest now; each two of its teams meet at home and away), home
        // and away team side by side
        val teams = standings.map { it.team.name }
        assertTrue(shown.toString(), shown.windowed(2).any { (home, away) -> home != away && home in teams && away in teams })
    }
}
