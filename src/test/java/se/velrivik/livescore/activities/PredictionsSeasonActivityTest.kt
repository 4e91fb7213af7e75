/*
 * Walks a season prediction through FollowPredictionsActivity and PredictionsSeasonActivity
 * against the StubServer rule. The season and its three teams are built in code and passed as
 * intent extras. The first test taps create, builds the steps screen from the recorded intent, and
 * taps teams to set the table order. It then picks a favourite, checks the summary, and on done
 * waits for the screen to finish before reading the saved table from the DAO and the fans' table
 * from the server. The second test starts the steps with a winner already given and checks what
 * the grid offers.
 */
package se.velrivik.livescore.activities

import android.content.Intent
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.R
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.activities.follow.FollowPredictionsActivity
import se.velrivik.livescore.model.remote.Category
import se.velrivik.livescore.model.remote.SeasonPrediction
import se.velrivik.livescore.model.remote.Team
import se.velrivik.livescore.model.remote.UniqueTournament
import se.velrivik.livescore.textsOnceShown
import se.velrivik.livescore.texts
import se.velrivik.livescore.withChildren
import se.velrivik.livescore.view.PredictionsGridView
import java.util.Date

/**
 * A season prediction made from the predictions page: its create button opens the steps with the
 * season's teams; the teams tapped in the grid make the predicted table, one of them is picked as the
 * favourite, the summary shows the predicted winner, and done saves the table on the device and sends
 * it to the server (Velrivia Premier League's season 1001 of the server stand-in), whose fans' table
 * then counts it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class PredictionsSeasonActivityTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun theStepsSaveAndSendThePredictedTable() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        // Teams 101, 102 and 104 are built in code. Later assertions compare these ids, so they
        // tie the taps to the saved and sent tables.
        val teams = listOf(101L to "Harbor City FC", 102L to "Northwold United", 104L to "Saltmarsh Rovers")
            .map { (id, n) -> Team().apply { this.id = id; name = n } }
        val season = SeasonPrediction().apply {
            id = 1001L; seasonId = 1001L; year = "2026/27"
            type = SeasonPrediction.SeasonPredictionType.SEASON_PREDICTION
            // One day ahead: 86,400,000 ms = 24 h. The pivot to winner predictions therefore lies
            // after the test runs.
            pivotToWinnerPredictionAt = Date(System.currentTimeMillis() + 86_400_000L)
            uniqueTournament = UniqueTournament().apply { id = 10L; name = "Velrivia Premier League"; category = Category().apply { id = 1L } }
            setTeams(teams)
        }
        // The extras use literal keys, which must equal the ones FollowPredictionsActivity reads.
        val page = Robolectric.buildActivity(FollowPredictionsActivity::class.java, Intent(app, FollowPredictionsActivity::class.java)
            .putExtra("intent_extra_competition", season.uniqueTournament)
            .putExtra("intent_extra_season_prediction", season)
            .putExtra("intent_extra_prediction_table", ArrayList(teams))).setup().get()
        // Waits for the button's text, then finds that TextView among all views of the window and
        // clicks it.
        page.textsOnceShown { "Create Prediction" in it }
        page.window.decorView.withChildren().filterIsInstance<TextView>().first { it.text.toString() == "Create Prediction" }.performClick()
        val opened = shadowOf(page).nextStartedActivity
        assertEquals(PredictionsSeasonActivity::class.java.name, opened.component?.className)

        val steps = Robolectric.buildActivity(PredictionsSeasonActivity::class.java, opened).setup().get()
        val next = steps.findViewById<TextView>(R.id.button_next)
        // Tap order sets the predicted order: Saltmarsh Rovers (104), Harbor City FC (101),
        // Northwold United (102). This is the order asserted at the end.
        for (name in listOf("Saltmarsh Rovers", "Harbor City FC", "Northwold United")) tap(steps, name)
        next.performClick()
        ShadowLooper.idleMainLooper()
        // On the favourite step, next can't be clicked until a team is tapped.
        assertTrue(!next.isClickable)
        // Harbor City FC is picked as the favourite; the winner check below looks for the team
        // placed first instead.
        tap(steps, "Harbor City FC")
        next.performClick()
        ShadowLooper.idleMainLooper()
        // The summary must show a text starting with Saltmarsh Rovers, the team placed first, and
        // the Done label on the button.
        val summary = steps.window.decorView.texts()
        assertTrue(summary.toString(), summary.any { it.startsWith("Saltmarsh Rovers") } && "Done" in summary)

        next.performClick()
        // Polls at most 100 times, about 10 s, for done to finish the screen. return@repeat ends
        // only the current round, so once the screen has finished the remaining rounds return at
        // once.
        repeat(100) { if (steps.isFinishing) return@repeat; ShadowLooper.idleMainLooper(); Thread.sleep(100) }
        assertTrue(steps.isFinishing)
        // The stored table must keep the tapped order: 104, 101, 102.
        assertEquals(listOf(104L, 101L, 102L), app.predictionsTableDao.findById(1001L).teams.map { it.id })
        // The server's fans' table for season 1001 must head with team 104, which the sent
        // prediction placed first.
        assertEquals(104L, app.jsonRemoteService.getRemoteTablePrediction(1001L).result.first().id)
    }

    @Test
    fun aChosenWinnerIsNotOfferedAgainInTheGrid() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        val teams = listOf(101L to "Harbor City FC", 102L to "Northwold United", 104L to "Saltmarsh Rovers")
            .map { (id, n) -> Team().apply { this.id = id; name = n } }
        // Starts the steps screen directly with a winner extra, without going through the
        // predictions page.
        val intent = Intent(app, PredictionsSeasonActivity::class.java)
            .putExtra(PredictionsSeasonActivity.EXTRA_TEAMS_OBJECT, ArrayList(teams))
            .putExtra(PredictionsSeasonActivity.EXTRA_WINNER_OBJECT, Team().apply { id = 101L; name = "Harbor City FC" })
        val steps = Robolectric.buildActivity(PredictionsSeasonActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()

        // The winner heads the table already, so the grid offers only the other two.
        val grid = steps.findViewById<PredictionsGridView>(R.id.teams_grid)
        // The grid offers 102 and then 104, the given list without 101 and in its original order.
        assertEquals(listOf(102L, 104L), (0 until grid.adapter.count).map { (grid.adapter.getItem(it) as Team).id })
    }

    /**
     * Idles first so the grid reflects the previous click. Then clicks the first position whose
     * team has that name; first throws when the grid holds no such team.
     */
    private fun tap(steps: PredictionsSeasonActivity, name: String) {
        ShadowLooper.idleMainLooper()
        val grid = steps.findViewById<PredictionsGridView>(R.id.teams_grid)
        val position = (0 until grid.adapter.count).first { (grid.adapter.getItem(it) as Team).name == name }
        // A null view is enough here: performItemClick hands the position and id to the grid's
        // item click listener.
        grid.performItemClick(null, position, position.toLong())
    }

}
