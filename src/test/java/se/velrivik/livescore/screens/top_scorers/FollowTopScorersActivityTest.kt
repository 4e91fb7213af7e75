package se.velrivik.livescore.screens.top_scorers

import android.app.Activity
import android.content.Intent
import android.widget.Spinner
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
    fun listsTheScorersByGoalsThenByMinutesPerGoal() {
        val competition = UniqueTournament().apply { id = 10L; name = "Velrivia Premier League" }
        val screen = Robolectric.buildActivity(FollowTopScorersActivity::class.java, intent(FollowTopScorersActivity::class.java, competition)).setup().get()

        val byGoals = SCORERS_BY_GOALS
        val shown = screen.textsOnceShown { it.containsAll(byGoals) }
        assertEquals(shown.toString(), byGoals, shown.order(byGoals))
        assertTrue(shown.contains("Velrivia Premier League"))

        assertTrue(shown.containsAll(listOf("2", "1")) && "116" !in shown)

        // Minutes per goal: the goal frequency list, each row showing its minutes per goal.
        screen.findViewById<Spinner>(R.id.sort_spinner).setSelection(1)
        val byFrequency = listOf("Emil Brink", "Udo Nyman", "Tor Ahl", "Aldo Mork")
        val minutes = listOf("116", "121", "135", "236")
        val resorted = screen.textsOnceShown { it.containsAll(minutes) && it.order(byFrequency) == byFrequency }
        assertTrue(resorted.toString(), resorted.containsAll(minutes))
        assertEquals(byFrequency, resorted.order(byFrequency))
    }

    @Test
    fun olderScreenListsTheScorersOfTheOlderCompetitionForm() {
        val competition = OldUniqueTournament().apply { id = 10L; name = "Velrivia Premier League" }
        val screen = Robolectric.buildActivity(WorldCupTopScorersActivity::class.java, intent(WorldCupTopScorersActivity::class.java, competition)).setup().get()

        val shown = screen.textsOnceShown { it.containsAll(SCORERS_BY_GOALS) }
        assertEquals(shown.toString(), SCORERS_BY_GOALS, shown.order(SCORERS_BY_GOALS))
    }
}

// The stub server's data set: the competition's scorers, most goals first (2, 2, 2, 1 goals; 116, 135,
// 121, 236 minutes per goal).
private val SCORERS_BY_GOALS = listOf("Emil Brink", "Tor Ahl", "Udo Nyman", "Aldo Mork")
