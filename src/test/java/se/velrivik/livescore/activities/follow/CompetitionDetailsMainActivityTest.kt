/*
 * Drives CompetitionDetailsMainActivity under Robolectric against a stub server shared by the
 * whole class. Each test stores a device id and creates the legacy tables. It then builds the
 * activity through setup() and, where the page loads over the network, waits with textsOnceShown
 * until the awaited texts appear. The first two tests sync teams and tournaments first; one passes
 * the competition as the COMPETITION_OBJECT extra and the other passes it as a deep-link URI. The
 * third skips the sync and feeds a top scorer straight in through updateTopScorers, so that only
 * the click target is checked.
 */
package se.velrivik.livescore.activities.follow

import android.content.Intent
import android.provider.Settings
import com.fasterxml.jackson.databind.ObjectMapper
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
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament
import se.velrivik.livescore.sql.DbHelper
import se.velrivik.livescore.sql.createLegacyTables
import se.velrivik.livescore.textsOnceShown
import java.net.URL
import android.net.Uri
import org.junit.Assert.assertNull
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import se.velrivik.livescore.R
import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.domain.Position
import se.velrivik.livescore.domain.PreferredFoot
import se.velrivik.livescore.domain.TopScorer

/**
 * The older competition page, opened with a competition, shows its table (its teams, from the
 * legacy API's league tables), its first top scorers and the season's current round.
 */
@RunWith(RobolectricTestRunner::class)
class CompetitionDetailsMainActivityTest {

    companion object {
        /**
         * One server is started for the class and shared by all three tests; its baseUrl is also
         * read directly below to learn the expected scorer.
         */
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun showsTheTableTopScorersAndRound() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        // A device always has an ANDROID_ID (the request's user id falls back to it); Robolectric's has none.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // The teams and competitions, as the start-up sync of an upgraded install stores them.
        createLegacyTables(app.kodein.direct.instance<DbHelper>().writableDatabase)
        // The tables must exist before this sync writes the teams into them.
        app.teamService.fetchAndStoreTeams()
        app.uniqueTournamentService.refreshUniqueTournaments()
        // Id 10 is the id whose /unique_tournaments/10 paths the test reads from the stub server;
        // the page's loads are keyed by it.
        val competition = UniqueTournament().apply { id = 10L; name = "Velrivia Premier League" }
        val intent = Intent(app, CompetitionDetailsMainActivity::class.java).putExtra("COMPETITION_OBJECT", competition)

        // setup() runs the activity through create, start, resume and visible, so the page starts
        // its loads here.
        val page = Robolectric.buildActivity(CompetitionDetailsMainActivity::class.java, intent).setup().get()

        // The expected name is the first entry's player name in the same stub answer the page
        // loads, rather than a fixed string.
        val scorer = ObjectMapper().readTree(URL("${server.baseUrl}/unique_tournaments/10/seasons/current/top_scorers"))
            .first()["player"]["name"].asText()
        val teams = listOf("Harbor City FC", "Northwold United", "Ironbridge Athletic", "Saltmarsh Rovers")
        // One predicate joins all three expectations, so the wait ends only once the teams, the
        // scorer and a round label are on screen together.
        val shown = page.textsOnceShown { texts ->
            texts.containsAll(teams + scorer) && texts.any { it.startsWith("Round ") }
        }
        assertTrue(shown.toString(), shown.containsAll(teams + scorer))
        assertTrue(shown.toString(), shown.any { it.startsWith("Round ") })
        // This team name also appears as a team of competition 20 in the fixtures test; its
        // absence shows that the table holds only competition 10's rows.
        assertTrue(shown.toString(), "Ostberg Ladies" !in shown)
    }

    @Test
    fun theStandingsDeepLinkStaysOnThePage() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        createLegacyTables(app.kodein.direct.instance<DbHelper>().writableDatabase)
        app.teamService.fetchAndStoreTeams()
        app.uniqueTournamentService.refreshUniqueTournaments()
        // No extra is set, so the competition comes only from the URI's id query parameter, with
        // view=standings naming the view.
        val intent = Intent(app, CompetitionDetailsMainActivity::class.java)
            .setData(Uri.parse("zenromex://show_tournament?id=10&view=standings"))

        val page = Robolectric.buildActivity(CompetitionDetailsMainActivity::class.java, intent).setup().get()

        // The standings link is served after every step has loaded, the fixtures ("Round n/m") last.
        page.textsOnceShown { texts -> texts.any { it.startsWith("Round ") && "/" in it } }
        // The main looper is drained twenty times with 50 ms sleeps, about one second, so that an
        // activity started late by the link would be recorded before the assertion.
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        // Null means the standings link opened no other screen.
        assertNull(shadowOf(page).nextStartedActivity)
    }

    @Test
    fun aTopScorerWithoutATeamOpensThePlayer() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // There is no team or tournament sync here, because the scorer is supplied directly
        // instead of being loaded.
        createLegacyTables(app.kodein.direct.instance<DbHelper>().writableDatabase)
        val competition = UniqueTournament().apply { id = 10L; name = "Velrivia Premier League" }
        val intent = Intent(app, CompetitionDetailsMainActivity::class.java).putExtra("COMPETITION_OBJECT", competition)
        val page = Robolectric.buildActivity(CompetitionDetailsMainActivity::class.java, intent).setup().get()
        // A scorer listed without a club (a player between clubs).
        val player = Player(81008L, "Lars", "Ekholm", null, 9, null, null, Position.ATTACKER, PreferredFoot.RIGHT,
            null, null, null, null, emptyList(), null)

        // updateTopScorers is given a one-item list, so child 0 of top_scorer_list is this
        // scorer's row.
        page.updateTopScorers(listOf(TopScorer(1, 12, 20, 150f, 1800, player, null)))
        page.findViewById<ViewGroup>(R.id.top_scorer_list).getChildAt(0).performClick()

        val opened = shadowOf(page).nextStartedActivity
        assertEquals(FollowPlayerDetailsActivity::class.java.name, opened.component!!.className)
        assertEquals(81008L, opened.getLongExtra("playerId", 0))
        // With no club, the player intent carries playerId only; teamId is left out entirely
        // rather than sent as a default.
        assertFalse(opened.hasExtra("teamId"))
    }
}
