/*
 * Builds the World Cup setup from the remote service's teams, reduced to id and name, with the
 * first team suggested and none already followed. One test leaves the base-data job unset and
 * finishes, then waits for an activity start. The other test presets an already cancelled job and
 * waits for the progress dialog to close. InitialFetch.loadingJob is shared static state that each
 * test sets before building the activity.
 */
package se.velrivik.livescore.activities.setup

import android.content.Intent
import android.view.View
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.R
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.activities.MainActivity
import se.velrivik.livescore.model.remote.Team
import se.velrivik.livescore.settings.SettingsHelper
import se.velrivik.livescore.textsOnceShown

/**
 * The World Cup setup, opened with its teams (the first suggested): it shows them with the suggested one
 * checked, fetches the app's base data from the legacy API meanwhile, and finishing follows the checked
 * teams and opens the older main screen once that fetch is done.
 */
@RunWith(RobolectricTestRunner::class)
class SetupActivityWorldCupTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun finishingFollowsTheCheckedTeamsAndOpensTheMainScreen() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        // Clearing the job means no base-data fetch has run yet, so the fetch the setup starts is
        // the one it waits on.
        InitialFetch.loadingJob = null
        // Only id and name are copied into new Team objects, and these are what the setup
        // receives.
        val teams = app.getRemoteService().teams.map { stored -> Team().also { it.id = stored.id; it.name = stored.name } }
        val intent = Intent(app, SetupActivityWorldCup::class.java)
            .putExtra("suggested_teams", arrayListOf(teams.first()))
            .putExtra("followed_teams", arrayListOf<Team>())
            .putExtra("available_teams", ArrayList(teams))
        val screen = Robolectric.buildActivity(SetupActivityWorldCup::class.java, intent).setup().get()
        // Waits until the second team, which is not suggested, is shown, so the list is populated
        // before finishing.
        assertTrue(screen.textsOnceShown { it.contains(teams[1].name) }.contains(teams[1].name))

        screen.findViewById<View>(R.id.button_finish).performClick()
        val deadline = System.currentTimeMillis() + 20_000
        // peekNextStartedActivity leaves the start recorded for the assertion below. The wait
        // fails after 20 s.
        while (shadowOf(screen).peekNextStartedActivity() == null) {
            check(System.currentTimeMillis() < deadline) { "The setup did not finish" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }

        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(SettingsHelper.isInitialFetchDone(app.getSettings()))
        // Only the suggested, and therefore checked, team is expected to be followed.
        assertEquals(listOf(teams.first().name), app.teamService.followedTeams.map { it.name })
    }

    @Test
    fun aFailedBaseDataFetchClosesTheProgressDialogAndKeepsTheSetupOpen() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        // A job cancelled before the setup opens stands for a failed base-data fetch.
        InitialFetch.loadingJob = Job().also { it.cancel() }
        val teams = app.getRemoteService().teams.map { stored -> Team().also { it.id = stored.id; it.name = stored.name } }
        val intent = Intent(app, SetupActivityWorldCup::class.java)
            .putExtra("suggested_teams", arrayListOf(teams.first()))
            .putExtra("followed_teams", arrayListOf<Team>())
            .putExtra("available_teams", ArrayList(teams))
        val screen = Robolectric.buildActivity(SetupActivityWorldCup::class.java, intent).setup().get()

        screen.findViewById<View>(R.id.button_finish).performClick()
        val deadline = System.currentTimeMillis() + 20_000
        // Loops while no dialog exists yet (null is not false) or the latest dialog is still
        // showing, and ends once it has been dismissed.
        while (ShadowDialog.getLatestDialog()?.isShowing != false) {
            check(System.currentTimeMillis() < deadline) { "The progress dialog stayed open" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }

        // The setup stays open and starts no other activity.
        assertFalse(screen.isFinishing)
        assertEquals(null, shadowOf(screen).peekNextStartedActivity())
    }
}
