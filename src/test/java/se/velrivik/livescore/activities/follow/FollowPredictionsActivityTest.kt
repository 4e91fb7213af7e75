/*
 * Opens FollowPredictionsActivity with a competition, a season prediction whose pivot is a day
 * ahead, and a predicted table that is the teams in reverse. The shown texts are filtered down to
 * team names, which must follow the table extra's order rather than the prediction's own team
 * list. Because the pivot has not passed, "Create Prediction" must also be offered.
 */
package se.velrivik.livescore.activities.follow

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.model.remote.SeasonPrediction
import se.velrivik.livescore.model.remote.Team
import se.velrivik.livescore.model.remote.UniqueTournament
import se.velrivik.livescore.textsOnceShown
import java.util.Date

/**
 * The predictions page of a competition: the fans' predicted table, handed on by the competition
 * page, in its order; before the pivot my table offers to create a prediction.
 */
@RunWith(RobolectricTestRunner::class)
class FollowPredictionsActivityTest {

    @Test
    fun fansTableShowsTheTeamsInPredictedOrder() {
        val app = RuntimeEnvironment.getApplication()
        // The teams get ids 101, 102 and 103 in the order Harbor City FC, Northwold United,
        // Saltmarsh Rovers.
        val teams = arrayListOf("Harbor City FC", "Northwold United", "Saltmarsh Rovers").mapIndexed { i, n ->
            Team().apply { id = 101L + i; name = n }
        }
        val prediction = SeasonPrediction().apply {
            type = SeasonPrediction.SeasonPredictionType.SEASON_PREDICTION
            // 86_400_000 ms is 24 hours, so the page is opened before the pivot time.
            pivotToWinnerPredictionAt = Date(System.currentTimeMillis() + 86_400_000L)
            setTeams(teams)
        }
        val intent = Intent(app, FollowPredictionsActivity::class.java)
            .putExtra("intent_extra_competition", UniqueTournament().apply { id = 20L; name = "Ostmark League" })
            .putExtra("intent_extra_season_prediction", prediction)
            .putExtra("intent_extra_prediction_table", ArrayList(teams.reversed()))

        val page = Robolectric.buildActivity(FollowPredictionsActivity::class.java, intent).setup().get()

        val shown = page.textsOnceShown { texts -> "Harbor City FC" in texts }
        // Only texts equal to a team name are kept, in the order textsOnceShown returned them.
        val rows = shown.filter { it in teams.map(Team::getName) }
        assertEquals(listOf("Saltmarsh Rovers", "Northwold United", "Harbor City FC"), rows)
        assertTrue(shown.toString(), "Create Prediction" in shown)
    }
}
