package se.velrivik.livescore.screens.top_scorers

import android.app.Activity
import android.content.Intent
import android.widget.Spinner
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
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
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament
import se.velrivik.livescore.textsOnceShown
import se.velrivik.livescore.theme.ThemeHelper
import java.net.URL
import se.velrivik.livescore.activities.follow.FollowTopScorersActivity as WorldCupTopScorersActivity
import se.velrivik.livescore.model.remote.old_entities.UniqueTournament as OldUniqueTournament

/**
 * The top-scorers screen, opened with a competition as the competition page opens it, lists the
 * competition's scorers from the legacy API, most goals first; sorted by minutes per goal, it lists
 * the goal frequency list with each scorer's minutes per goal. The older (World Cup) screen, handed the older competition form, lists
 * the same scorers.
 */
@RunWith(RobolectricTestRunner::class)
class FollowTopScorersActivityTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    private val app = RuntimeEnvironment.getApplication() as ForzaApplication

    private fun intent(activity: Class<out Activity>, competition: java.io.Serializable) = Intent(app, activity)
        .putExtra(FollowTopScorersActivity.INTENT_EXTRA_COMPETITION, competition)
        .putExtra("intent_extra_theme", app.kodein.direct.instance<ThemeHelper>().defaultTheme)

    private fun List<String>.order(names: List<String>) = names.sortedBy { indexOf(it) }

    @Test
    fun listsTheScorersByGoalsThenByMinutesPerGoal() = whileServedSteady { served ->
        val competition = UniqueTournament().apply { id = 10L; name = "Velrivia Premier League" }
        val screen = Robolectric.buildActivity(FollowTopScorersActivity::class.java, intent(FollowTopScorersActivity::class.java, competition)).setup().get()

        val byGoals = served("top_scorers").map { it["player"]["name"].asText() }
        val shown = screen.textsOnceShown { it.containsAll(byGoals) }
        assertEquals(shown.toString(), byGoals, shown.order(byGoals))
        assertTrue(shown.contains("Velrivia Premier League"))

        // Minutes per goal: the goal frequency list, each row showing its minutes per goal.
        val frequency = served("goal_frequency_toplist")
        val minutes = frequency.map { Math.round(it["mins_per_goal"].asDouble()).toString() }
        assertTrue(shown.containsAll(served("top_scorers").map { it["goals"].asText() }) && minutes.none { it in shown })
        screen.findViewById<Spinner>(R.id.sort_spinner).setSelection(1)
        val byFrequency = frequency.map { it["player"]["name"].asText() }
        val resorted = screen.textsOnceShown { it.containsAll(minutes) && it.order(byFrequency) == byFrequency }
        assertTrue(resorted.toString(), resorted.containsAll(minutes))
        assertEquals(byFrequency, resorted.order(byFrequency))
    }

    @Test
    fun olderScreenListsTheScorersOfTheOlderCompetitionForm() = whileServedSteady { served ->
        val competition = OldUniqueTournament().apply { id = 10L; name = "Velrivia Premier League" }
        val screen = Robolectric.buildActivity(WorldCupTopScorersActivity::class.java, intent(WorldCupTopScorersActivity::class.java, competition)).setup().get()

        val byGoals = served("top_scorers").map { it["player"]["name"].asText() }
        val shown = screen.textsOnceShown { it.containsAll(byGoals) }
        assertEquals(shown.toString(), byGoals, shown.order(byGoals))
    }

    /**
     * Runs [check] against the stub server's lists as served at that moment. Its live matches move the
     * goals and minutes during the day, so the lists are read before the screen fetches them and again
     * when a check fails: if they changed meanwhile (a live minute turned), the screen was served another
     * answer and the run is repeated; if not, the failure stands.
     */
    private fun whileServedSteady(check: ((String) -> List<JsonNode>) -> Unit) {
        for (attempt in 1..3) {
            val before = listOf("top_scorers", "goal_frequency_toplist").associateWith { fetch(it) }
            try {
                return check { list -> before.getValue(list).take(4) }
            } catch (e: AssertionError) {
                if (attempt == 3 || before.all { (list, served) -> fetch(list) == served }) throw e
            }
        }
    }

    /** A whole list as the stub server serves it now (the screen shows its first four rows at once). */
    private fun fetch(list: String): List<JsonNode> =
        ObjectMapper().readTree(URL("${server.baseUrl}/unique_tournaments/10/seasons/current/$list")).toList()
}
