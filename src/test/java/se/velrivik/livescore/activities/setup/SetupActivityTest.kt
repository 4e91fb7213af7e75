/*
 * Builds the guide's intent from the startup guide repository's data, giving each competition its
 * category first. Both tests drive the activity by clicking the next button whenever it is
 * clickable, idling the main looper and sleeping 20 ms between rounds, each against a 15 s
 * real-time deadline. The first test records each step's action-bar title until an activity start
 * is recorded, then checks what ended up followed. The second test stops at the local teams step,
 * changes the picks through the step's adapter and fragment, and checks them after a pause and
 * resume.
 */
package se.velrivik.livescore.activities.setup

import android.content.Intent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.R
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.screens.navigation.NavigationActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue

/**
 * The setup guide, opened with the startup guide's data from the legacy API (the extras the loading
 * screen gives it), taken through its six steps with their preselected picks: the picked teams and
 * competitions (a league with its cups) are followed, and the app's main screen opens.
 */
@RunWith(RobolectricTestRunner::class)
class SetupActivityTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun theGuideFollowsItsPicksAndOpensTheMainScreen() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        // The not-null assertion makes the test fail at once if the repository yields no guide
        // data.
        val guide = StartupGuideRepository(app).getStartupGuideData()!!
        // as the loading screen's view model hands it on: each competition with its category from the guide's categories
        listOf(guide.nationalTournamentHolder, guide.internationalTournamentsHolder, guide.popularTournamentsHolder)
            .flatMap { it.uniqueTournaments }.forEach { ut -> ut.category = guide.categories.first { it.id == ut.categoryId } }
        // The keys and values mirror the extras the loading screen passes. The associations become
        // a map from each competition id to its associated cup ids, and it is wrapped in HashMap
        // so the extra is Serializable.
        val intent = Intent(app, SetupActivity::class.java)
            .putExtra("country", guide.country)
            .putExtra("national_leagues", guide.nationalTournamentHolder)
            .putExtra("leagues_cups_associations", HashMap(guide.leaguesCupsAssociations.associate { it.uniqueTournamentId to it.associatedCupIds }))
            .putExtra("international_leagues", guide.internationalTournamentsHolder)
            .putExtra("popular_leagues", guide.popularTournamentsHolder)
            .putExtra("national_teams", guide.nationalTeamsHolder)
            .putExtra("local_teams", guide.localTeamsHolder)
            .putExtra("popular_teams", guide.popularTeamsHolder)
        val screen = Robolectric.buildActivity(SetupActivity::class.java, intent).setup().get()
        // Starts with the first step's title. A title is appended only when a click changes it, so
        // each step appears once.
        val titles = mutableListOf(screen.supportActionBar!!.title.toString())

        val next = screen.findViewById<View>(R.id.button_next)
        val deadline = System.currentTimeMillis() + 15_000
        // peekNextStartedActivity does not consume the start, so nextStartedActivity below still
        // finds it.
        while (shadowOf(screen).peekNextStartedActivity() == null) {
            // check throws IllegalStateException once 15 s pass, naming the step the guide stopped
            // on.
            check(System.currentTimeMillis() < deadline) { "The guide did not end (at ${screen.supportActionBar!!.title})" }
            // The button is clicked only while it is clickable, so steps still loading are waited
            // on rather than skipped.
            if (next.isClickable) {
                next.performClick()
                if (titles.last() != screen.supportActionBar!!.title.toString()) titles += screen.supportActionBar!!.title.toString()
            }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }

        // Six titles, one for each step, in the order the guide shows them.
        assertEquals(listOf("National", "Popular leagues", "International", "Local teams", "Popular teams", "Notifications"), titles)
        assertEquals(NavigationActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // the followed teams and competitions as the app lists them once its team and competition lists are stored
        app.teamService.fetchAndStoreTeams()
        app.uniqueTournamentService.refreshUniqueTournaments()
        // One preselected team and two competitions, the league together with its associated cup,
        // are expected to be followed.
        assertEquals(listOf("Harbor City FC"), app.teamService.followedTeams.map { it.name })
        assertEquals(listOf("Velrivia Cup", "Velrivia Premier League"), app.uniqueTournamentService.followedUniqueTournaments.map { it.name })
    }

    @Test
    fun theUsersLocalTeamPicksSurviveAPauseOfTheStep() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        val guide = StartupGuideRepository(app).getStartupGuideData()!!
        listOf(guide.nationalTournamentHolder, guide.internationalTournamentsHolder, guide.popularTournamentsHolder)
            .flatMap { it.uniqueTournaments }.forEach { ut -> ut.category = guide.categories.first { it.id == ut.categoryId } }
        val intent = Intent(app, SetupActivity::class.java)
            .putExtra("country", guide.country)
            .putExtra("national_leagues", guide.nationalTournamentHolder)
            .putExtra("leagues_cups_associations", HashMap(guide.leaguesCupsAssociations.associate { it.uniqueTournamentId to it.associatedCupIds }))
            .putExtra("international_leagues", guide.internationalTournamentsHolder)
            .putExtra("popular_leagues", guide.popularTournamentsHolder)
            .putExtra("national_teams", guide.nationalTeamsHolder)
            .putExtra("local_teams", guide.localTeamsHolder)
            .putExtra("popular_teams", guide.popularTeamsHolder)
        val controller = Robolectric.buildActivity(SetupActivity::class.java, intent).setup()
        val screen = controller.get()
        val next = screen.findViewById<View>(R.id.button_next)
        val deadline = System.currentTimeMillis() + 15_000
        // Advances with next clicks until the local teams step is showing, failing after 15 s.
        while (screen.supportActionBar!!.title.toString() != "Local teams") {
            check(System.currentTimeMillis() < deadline) { "The guide did not reach its local teams (at ${screen.supportActionBar!!.title})" }
            if (next.isClickable) next.performClick()
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()
        // single() fails unless exactly one local teams step is attached.
        val step = screen.supportFragmentManager.fragments.filterIsInstance<LocalTeamsFragment>().single()
        val harbor = step.adapter.data.first { it.name == "Harbor City FC" }
        val northwold = step.adapter.data.first { it.name == "Northwold United" }
        // The team is preselected before the user changes anything.
        assertTrue(step.adapter.isChecked(harbor))

        // the user's taps: the preselected team off, another one on
        step.adapter.setItemChecked(harbor, false); step.onItemChecked(harbor, false)
        step.adapter.setItemChecked(northwold, true); step.onItemChecked(northwold, true)
        // The picks are checked after the activity pauses and resumes, so the step must keep the
        // user's changes and not reapply its preselection.
        controller.pause().resume()
        ShadowLooper.idleMainLooper()

        assertFalse(step.adapter.isChecked(harbor))
        assertTrue(step.adapter.isChecked(northwold))
    }
}
