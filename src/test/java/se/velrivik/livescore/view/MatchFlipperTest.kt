package se.velrivik.livescore.view

import android.app.Activity
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import se.velrivik.livescore.R
import se.velrivik.livescore.legacy.api.model.entities.Team
import se.velrivik.livescore.model.remote.old_entities.Match

/**
 * The team page's match pager shows one status page per match, with the teams' names, and opens on
 * the match whose kickoff is nearest to now.
 */
@RunWith(RobolectricTestRunner::class)
class MatchFlipperTest {

    private fun team(id: Long, name: String) = Team().apply { this.id = id; this.name = name }

    private fun match(id: Long, hoursFromNow: Long, home: Team, away: Team) = Match().apply {
        this.id = id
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
        val matches = listOf(match(10, -72, home, away), match(11, 5, away, home), match(12, 96, home, away))

        flipper.setData(home, matches)

        val pager = flipper.findViewById<ViewPager>(R.id.view_pager)
        assertEquals(3, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)
        val page = flipper.findViewWithTag<MatchStatusView>(11L)
        assertEquals("Djurgården", page.findViewById<TextView>(R.id.home_team_name).text.toString())
    }
}
