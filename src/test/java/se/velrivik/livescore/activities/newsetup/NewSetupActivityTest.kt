/*
 * Walks the older setup guide from start to finish against the stub server. It reads the startup
 * guide lists through StartupGuideRepository and puts them into NewSetupActivity's intent. Each
 * step's started intent is taken from the Robolectric shadow and used to build the next activity:
 * the team step, then the notification step. After each step shows Harbor City FC, its next action
 * is pressed. Finishing does not start the main screen at once, so the test idles the main looper
 * until an activity is started. Then it fetches teams and tournaments again and checks the
 * followed lists.
 */
package se.velrivik.livescore.activities.newsetup

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowLooper
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.R
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.activities.setup.StartupGuideRepository
import se.velrivik.livescore.screens.navigation.NavigationActivity
import se.velrivik.livescore.textsOnceShown

/**
 * The older setup guide, opened with the legacy API's startup guide lists: its team step shows the
 * suggested teams, its notification step the preselected ones, and finishing follows them and the
 * guide's leagues with their cups, then opens the app's main screen.
 */
@RunWith(RobolectricTestRunner::class)
class NewSetupActivityTest {

    /**
     * One stub server for the whole class, as a static class rule.
     */
    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun theGuideFollowsItsPreselectedTeamsAndOpensTheMainScreen() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        // The guide data must exist: the !! fails the test at once if the repository returns null.
        val guide = StartupGuideRepository(app).getStartupGuideData()!!
        // Each list is copied into an ArrayList, so that it goes into the intent as a Serializable
        // extra.
        val intent = Intent(app, NewSetupActivity::class.java)
            .putExtra("popular_teams", ArrayList(guide.popularTeamsHolder.teams))
            .putExtra("international_leagues", ArrayList(guide.internationalTournamentsHolder.uniqueTournaments))
            .putExtra("national_leagues", ArrayList(guide.nationalTournamentHolder.uniqueTournaments))
            .putExtra("popular_leagues", ArrayList(guide.popularTournamentsHolder.uniqueTournaments))
            .putExtra("local_teams", ArrayList(guide.localTeamsHolder.teams))
        // setup drives the activity through create, start and resume. During that it starts the
        // team step on its own.
        val setup = Robolectric.buildActivity(NewSetupActivity::class.java, intent).setup().get()

        // nextStartedActivity takes the intent off the shadow's queue. The team step is built from
        // that intent, so it gets exactly what the guide passed on.
        val teamsIntent = shadowOf(setup).nextStartedActivity
        assertEquals(SetupTeamsPickActivity::class.java.name, teamsIntent.component!!.className)
        val teamStep = Robolectric.buildActivity(SetupTeamsPickActivity::class.java, teamsIntent).setup().get()
        assertTrue(teamStep.textsOnceShown { texts -> texts.any { "Harbor City FC" in it } }.any { "Harbor City FC" in it })
        // The next menu action is sent directly as a fake menu item, which moves the guide to the
        // notification step.
        teamStep.onOptionsItemSelected(RoboMenuItem(R.id.next))

        val notificationsIntent = shadowOf(teamStep).nextStartedActivity
        assertEquals(SetupNotificationsPickActivity::class.java.name, notificationsIntent.component!!.className)
        val notificationStep = Robolectric.buildActivity(SetupNotificationsPickActivity::class.java, notificationsIntent).setup().get()
        assertTrue(notificationStep.textsOnceShown { texts -> texts.any { "Harbor City FC" in it } }.any { "Harbor City FC" in it })
        notificationStep.onOptionsItemSelected(RoboMenuItem(R.id.next))
        // Waits for the guide to finish for up to 15 seconds, idling the main looper every 20 ms.
        // The check fails the test with a message if no activity has been started by then.
        val deadline = System.currentTimeMillis() + 15_000
        while (shadowOf(notificationStep).peekNextStartedActivity() == null) {
            check(System.currentTimeMillis() < deadline) { "The guide did not finish" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }

        // peekNextStartedActivity left the intent in the queue, so nextStartedActivity reads the
        // same one here.
        assertEquals(NavigationActivity::class.java.name, shadowOf(notificationStep).nextStartedActivity.component!!.className)
        // Teams and tournaments are fetched again before the followed lists are read.
        app.teamService.fetchAndStoreTeams()
        app.uniqueTournamentService.refreshUniqueTournaments()
        assertTrue("Harbor City FC" in app.teamService.followedTeams.map { it.name })
        assertTrue("Velrivia Cup" in app.uniqueTournamentService.followedUniqueTournaments.map { it.name })
    }
}
