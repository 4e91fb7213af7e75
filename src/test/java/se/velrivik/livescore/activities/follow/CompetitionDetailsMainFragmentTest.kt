/*
 * Hosts CompetitionDetailsMainFragment in a plain FragmentActivity, as the followed competitions
 * list does. The competition goes in its arguments under COMPETITION_OBJECT, and the fragment is
 * tagged "fragment-10". After the legacy tables and both syncs are in place, the test waits for
 * the table tab to show the teams, a round label and the competition name. It then taps the
 * squad_button in the button bar and waits for the first top scorer served by the stub server.
 */
package se.velrivik.livescore.activities.follow

import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.fragment.app.FragmentActivity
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
import se.velrivik.livescore.R
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.model.remote.UniqueTournament
import se.velrivik.livescore.sql.DbHelper
import se.velrivik.livescore.sql.createLegacyTables
import se.velrivik.livescore.textsOnceShown
import java.net.URL

/**
 * The followed competitions' pane, placed in its list screen as the team pane is (the competition
 * under COMPETITION_OBJECT), shows the competition's table tab and season, then its top scorers tab.
 */
@RunWith(RobolectricTestRunner::class)
class CompetitionDetailsMainFragmentTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun showsTheCompetitionsTableSeasonAndTopScorers() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        // A device always has an ANDROID_ID (the request's user id falls back to it); Robolectric's has none.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        createLegacyTables(app.kodein.direct.instance<DbHelper>().writableDatabase)
        app.teamService.fetchAndStoreTeams()
        app.uniqueTournamentService.refreshUniqueTournaments()
        // This is the model.remote UniqueTournament, not the legacy entity that the activity test
        // passes.
        val competition = UniqueTournament().apply { id = 10L; name = "Velrivia Premier League" }

        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pane = CompetitionDetailsMainFragment()
        // putSerializable stores the competition object itself in the arguments bundle.
        pane.arguments = Bundle().apply { putSerializable("COMPETITION_OBJECT", competition) }
        // commitNow attaches the pane synchronously, so its view exists before the wait starts;
        // the tag follows the list screen's "fragment-" plus id form.
        screen.supportFragmentManager.beginTransaction().replace(android.R.id.content, pane, "fragment-10").commitNow()

        val teams = listOf("Harbor City FC", "Northwold United", "Ironbridge Athletic", "Saltmarsh Rovers")
        // The name check shows the pane's title or season header was filled from the competition
        // in its arguments.
        val shown = screen.textsOnceShown { texts ->
            texts.containsAll(teams) && texts.any { it.contains("Round ") } && "Velrivia Premier League" in texts
        }
        assertTrue(shown.toString(), shown.containsAll(teams) && "Velrivia Premier League" in shown)
        assertTrue(shown.toString(), shown.any { it.contains("Round ") })

        // The expected name is read from the same stub path the top scorers tab loads, taking the
        // first entry's player name.
        val scorer = ObjectMapper().readTree(URL("${server.baseUrl}/unique_tournaments/10/seasons/current/top_scorers"))
            .first()["player"]["name"].asText()
        // The top scorers tab is reached through the bar's squad_button, and the scorer is only
        // awaited after this tap.
        pane.requireView().findViewById<View>(R.id.follow_competitions_button_bar).findViewById<View>(R.id.squad_button).performClick()
        val scorers = screen.textsOnceShown { texts -> scorer in texts }
        assertTrue(scorers.toString(), scorer in scorers)
    }
}
