/*
 * Fetches a team's fixtures through the app's team and match services from the class-rule server,
 * sorts them by kickoff, and binds them in a real RecyclerView measured and laid out at 1080 by
 * 20000 px so the rows get view holders. The first test checks the first fixture's day header and
 * that tapping its match view starts MatchInfoActivity with the referral given to the adapter. The
 * second gives every fixture a tournament whose name holds a percent sign and checks the header's
 * end text keeps it.
 */
package se.velrivik.livescore.adapters

import android.app.Activity
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.R
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.activities.MatchInfoActivity
import se.velrivik.livescore.activities.home.AdapterViewType
import se.velrivik.livescore.legacy.api.model.entities.Team
import se.velrivik.livescore.misc.Util
import org.junit.Assert.assertTrue
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament

/**
 * A team's fixtures fetched from the legacy API are listed with a day header over each day's first match
 * with the day; a tapped fixture opens its match.
 */
@RunWith(RobolectricTestRunner::class)
class FollowFixturesAdapterTest {

    /**
     * Started once before the tests and stopped after them; both tests read the same data set.
     */
    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun aTeamsFixturesGetDayHeadersAndOpenTheirMatch() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        // Robolectric's secure settings hold no ANDROID_ID, so one is set before the services make
        // requests.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // Teams are fetched and stored first, then the team's matches, and the stored match
        // holders are read back.
        app.teamService.fetchAndStoreTeams()
        val team = Team().apply { id = 101 }
        app.matchService.fetchMatchesForTeam(team)
        // Sorting by kickoff makes fixtures[0] the earliest match, the one expected at position 1;
        // the !! fails if a holder has no match.
        val fixtures = app.matchService.getMatchHoldersForTeam(team).sortedBy { it.match!!.kickoffAt }

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        val adapter = FollowFixturesAdapter(activity, null, "Fixtures - Team")
        list.adapter = adapter
        adapter.setData(fixtures)
        // An exact height of 20000 px lays out enough rows for position 1 to have a holder;
        // findViewHolderForAdapterPosition returns null for a row that was not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)

        // the list's first position is its header container; each match is on a day of its own in the data set
        val first = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(AdapterViewType.HEADER_VIEW_TYPE.id, adapter.getItemViewType(1))
        // The expected text comes from Util.formatDate on the same kickoff, so the check holds
        // whatever locale formats the date.
        assertEquals(Util.formatDate(activity, fixtures[0].match!!.kickoffAt), first.findViewById<TextView>(R.id.header_text).text.toString())

        first.findViewById<View>(R.id.match_view).performClick()

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(MatchInfoActivity::class.java.name, opened.component!!.className)
        // The referral extra is the string passed to the adapter's constructor.
        assertEquals("Fixtures - Team", opened.getStringExtra("intent_extra_referral"))
    }

    @Test
    fun aTournamentNameWithAPercentSignIsShownInTheDayHeader() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        app.teamService.fetchAndStoreTeams()
        val team = Team().apply { id = 101 }
        app.matchService.fetchMatchesForTeam(team)
        val fixtures = app.matchService.getMatchHoldersForTeam(team).sortedBy { it.match!!.kickoffAt }
        // The percent sign checks that the name reaches the header as literal text rather than
        // being read as a format pattern.
        val cup = UniqueTournament().apply { id = 900; name = "100% Cup" }
        // each fixture gets a descriptor (matchday 1), so the header reads "name (descriptor)"
        fixtures.forEach { it.match!!.uniqueTournament = cup; it.match!!.round = 1 }

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        val adapter = FollowFixturesAdapter(activity, null, "Fixtures - Team")
        // With the tournament shown, the header's end text carries the tournament name and its
        // descriptor.
        adapter.setShowTournament(true)
        list.adapter = adapter
        adapter.setData(fixtures)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)

        val first = list.findViewHolderForAdapterPosition(1)!!.itemView
        // Only the prefix is checked; the descriptor inside the parentheses comes from resources.
        assertTrue(first.findViewById<TextView>(R.id.header_text_end).text.toString().startsWith("100% Cup ("))
    }
}
