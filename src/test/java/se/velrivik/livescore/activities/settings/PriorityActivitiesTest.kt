/*
 * Two Robolectric tests on the priority screens. Each test first follows items through the
 * application's services, then builds the activity and waits until the followed names are shown.
 * It ticks a row's checkbox, clicks the screen's buttons and then reads the services back, polling
 * because the result does not land at once. The shared helper waitFor and the inline loop in the
 * second test both mix main-looper idling with real sleeps.
 */
package se.velrivik.livescore.activities.settings

import android.widget.CheckBox
import android.widget.LinearLayout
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
import se.velrivik.livescore.activities.follow.AddCompetitionsActivity
import se.velrivik.livescore.textsOnceShown

/**
 * The followed teams' priority screen stores a checked team moved to the top as first; the followed
 * competitions' screen unfollows a removed competition before its add button opens the add screen.
 */
@RunWith(RobolectricTestRunner::class)
class PriorityActivitiesTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    /**
     * Reads once, then retries up to 100 times: each retry idles the main looper, sleeps 100 ms
     * and reads again. It returns the last value read even when it never matched, so the caller's
     * assertEquals shows what was actually stored.
     */
    private fun <T> waitFor(expected: T, read: () -> T): T {
        var value = read()
        for (i in 0 until 100) {
            if (value == expected) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(100)
            value = read()
        }
        return value
    }

    @Test
    fun aTeamMovedToTheTopIsStoredFirst() {
        val teams = (RuntimeEnvironment.getApplication() as ForzaApplication).teamService
        teams.fetchAndStoreTeams()
        teams.getAllTeams().take(3).forEach { teams.followTeam(it) }
        // The names are taken in the service's priority order, which the row indexes and the
        // expected order below depend on.
        val names = teams.getFollowedTeamsSortedByPriority().map { it.name }

        val controller = Robolectric.buildActivity(TeamsPriorityActivity::class.java).setup()
        // The predicate holds only once every followed name is among the shown texts, so the rows
        // exist before getChildAt is used on them.
        controller.get().textsOnceShown { it.containsAll(names) }
        val rows = controller.get().findViewById<LinearLayout>(R.id.item_list)
        // Row index 2 is the third followed team. Moving it to the top turns [a, b, c] into [c, a,
        // b].
        rows.getChildAt(2).findViewById<CheckBox>(R.id.checkbox).isChecked = true
        controller.get().findViewById<android.view.View>(R.id.moveToTop).performClick()
        // The test reads the stored order only after pausing the activity, so leaving the screen
        // is the step it relies on for the order to be saved.
        controller.pause()

        val expected = listOf(names[2], names[0], names[1])
        assertEquals(expected, waitFor(expected) { teams.getFollowedTeamsSortedByPriority().map { it.name } })
    }

    @Test
    fun aRemovedCompetitionIsUnfollowedBeforeTheAddScreenOpens() {
        val competitions = (RuntimeEnvironment.getApplication() as ForzaApplication).uniqueTournamentService
        competitions.refreshUniqueTournaments().take(2).forEach { competitions.setFollowed(it, true) }
        val names = competitions.getFollowedTournaments().map { it.name }

        val screen = Robolectric.buildActivity(TournamentsPriorityActivity::class.java).setup().get()
        screen.textsOnceShown { it.containsAll(names) }
        // Ticks the first followed competition. The test expects the remove click to unfollow it
        // before the add click starts the add screen, leaving only names[1] followed.
        screen.findViewById<LinearLayout>(R.id.item_list).getChildAt(0).findViewById<CheckBox>(R.id.checkbox).isChecked = true
        screen.findViewById<android.view.View>(R.id.remove).performClick()
        screen.findViewById<android.view.View>(R.id.add_item).performClick()

        // nextStartedActivity consumes the recorded start. The loop polls for up to 100 rounds of
        // looper idling plus 100 ms sleeps until one appears.
        var opened = shadowOf(screen).nextStartedActivity
        for (i in 0 until 100) {
            if (opened != null) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(100)
            opened = shadowOf(screen).nextStartedActivity
        }
        assertEquals(AddCompetitionsActivity::class.java.name, opened.component!!.className)
        assertEquals(listOf(names[1]), competitions.getFollowedTournaments().map { it.name })
    }
}
