/*
 * Tests MatchFlipper, a view placed in a bare Activity and filled through setData with a team and
 * its matches. The tests reach the flipper's ViewPager by id and each match's MatchStatusView by a
 * tag equal to the match id. They check the page count, the page the pager opens on, the home team
 * name, and, for a live match, the score text and the hidden countdown. Kickoffs are set in whole
 * hours from the current time, so which match is nearest to now does not depend on when the test
 * runs.
 */
package se.velrivik.livescore.view

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import java.time.Duration
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import se.velrivik.livescore.R
import se.velrivik.livescore.legacy.api.model.entities.MatchLiveStatus
import se.velrivik.livescore.legacy.api.model.entities.Score
import se.velrivik.livescore.legacy.api.model.entities.Team
import se.velrivik.livescore.model.remote.old_entities.Match

/**
 * The team page's match pager shows one status page per match, with the teams' names, and opens on
 * the match whose kickoff is nearest to now.
 */
@RunWith(RobolectricTestRunner::class)
class MatchFlipperTest {

    /**
     * Team and Match are mutable entities, so the helpers fill them with apply.
     */
    private fun team(id: Long, name: String) = Team().apply { this.id = id; this.name = name }

    private fun match(id: Long, hoursFromNow: Long, home: Team, away: Team) = Match().apply {
        this.id = id
        // An hour is 3_600_000 ms, so -72 puts the kickoff three days back and 96 four days ahead.
        kickoffAt = Date(System.currentTimeMillis() + hoursFromNow * 3_600_000L)
        homeTeam = home
        awayTeam = away
    }

    @Test
    fun theFlipperOpensOnTheMatchNearestToNow() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val flipper = MatchFlipper(activity)
        activity.setContentView(flipper)
        val home = team(1, "Hammarby")
        val away = team(2, "Djurgården")
        // The kickoffs are 72, 5 and 96 hours from now, so match 11 at index 1 is nearest.
        val matches = listOf(match(10, -72, home, away), match(11, 5, away, home), match(12, 96, home, away))

        flipper.setData(home, matches)

        val pager = flipper.findViewById<ViewPager>(R.id.view_pager)
        assertEquals(3, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)
        val page = flipper.findViewWithTag<MatchStatusView>(11L)
        // Match 11 has Djurgården at home, so the page prints the match's own home side rather
        // than the team passed to setData.
        assertEquals("Djurgården", page.findViewById<TextView>(R.id.home_team_name).text.toString())
    }

    @Test
    fun anotherTeamsMatchesReplaceThePagesShownBefore() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val flipper = MatchFlipper(activity)
        activity.setContentView(flipper)
        val home = team(1, "Hammarby")
        val away = team(2, "Djurgården")
        flipper.setData(home, listOf(match(10, -72, home, away), match(11, 5, away, home), match(12, 96, home, away)))
        val other = team(3, "AIK")

        // The kickoffs are 2 and 48 hours from now, so index 0 is nearest.
        flipper.setData(other, listOf(match(20, -2, other, home), match(21, 48, away, other)))
        // Advancing the main looper lets any work queued by the second setData run before the
        // pager is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        val pager = flipper.findViewById<ViewPager>(R.id.view_pager)
        assertEquals(2, pager.adapter!!.count)
        assertEquals(0, pager.currentItem)
        // After the second setData, no page may still carry match 10 of the first team's list.
        assertNull(flipper.findViewWithTag<MatchStatusView>(10L))
        val page = flipper.findViewWithTag<MatchStatusView>(20L)
        assertEquals("AIK", page.findViewById<TextView>(R.id.home_team_name).text.toString())
    }

    @Test
    fun aLiveMatchShowsItsScoreAndNoCountdown() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val flipper = MatchFlipper(activity)
        activity.setContentView(flipper)
        val home = team(1, "Hammarby")
        val away = team(2, "Djurgården")
        // A kickoff an hour ago together with FIRST_HALF makes this match live.
        val live = match(20, -1, home, away).apply {
            matchLiveStatus = MatchLiveStatus.FIRST_HALF
            currentScore = Score(1, 0)
        }

        flipper.setData(home, listOf(live))
        // idle runs the main looper's pending tasks so the page shows the match before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        val page = flipper.findViewWithTag<MatchStatusView>(20L)
        val score = page.findViewById<TextView>(R.id.match_state_main)
        assertEquals(View.VISIBLE, score.visibility)
        // Score(1, 0) is printed home first, joined by a dash.
        assertEquals("1-0", score.text.toString())
        assertEquals(View.GONE, page.findViewById<View>(R.id.countdown_text).visibility)
    }
}
