/*
 * Drives a followed team's transfer news from fetch to the adapter's rows. The application's team
 * and follow DAOs are seeded first. The transfer news manager then fetches the items and returns
 * them, and the sorted list goes to a TransferNewsAdapter inside a RecyclerView on a bare
 * activity. Clicking the first row's like area must change the shown count. After the main looper
 * runs, the manager's stored item must carry the new count and the user's vote.
 */
package se.velrivik.livescore.adapters

import android.app.Activity
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.R
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.model.remote.Team
import se.velrivik.livescore.legacy.api.model.entities.Team as StoredTeam

/**
 * A followed team's transfer news fetched from the legacy API (the server stand-in's transfer_rumours)
 * is listed newest first, a day header over each day's first item; liking an item shows the vote
 * counts with the like added, and the like reaches the server, whose counts come back stored.
 */
@RunWith(RobolectricTestRunner::class)
class TransferNewsAdapterTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun aLikedItemShowsTheCountsAndReachesTheServer() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // Row 0's team text is expected to read Northwold United, the name stored under id 102,
        // not the followed team 101.
        mapOf(101L to "Harbor City FC", 102L to "Northwold United", 103L to "Ironbridge Athletic").forEach { (id, name) ->
            app.getTeamDao().save(StoredTeam().apply { this.id = id; this.name = name })
        }
        app.getFollowTeamDao().follow(StoredTeam().apply { id = 101 })
        val team = Team().apply { id = 101 }
        // The fetch has to come before the read on the next line, or the read would not see the
        // fetched items.
        app.transferNewsManager.fetchTransferNews(team)
        // The test sorts newest first itself before setData, and the id check below pins that
        // order as 9001, 9002, 9003.
        val news = app.transferNewsManager.getTransferNews(team).sortedByDescending { it.publishedAt }

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        val adapter = TransferNewsAdapter(activity, app.getThemeHelper().defaultTheme, team, R.layout.follow_transfer_news_section_header)
        list.adapter = adapter
        adapter.setData(news)
        // Each lookup measures and lays out the list at 1080 by 4000 pixels first, so the
        // RecyclerView has bound holders after setData or a click; without a layout pass
        // findViewHolderForAdapterPosition returns null and the !! throws.
        fun row(i: Int): View {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            return list.findViewHolderForAdapterPosition(i)!!.itemView
        }
        fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

        assertEquals(listOf(9001L, 9002L, 9003L), news.map { it.id })
        assertEquals("Jonas Berg", text(row(0), R.id.name))
        assertEquals("Northwold United", text(row(0), R.id.team_text))
        // The description is passed as the failure message, so a failure prints what the row did
        // show.
        assertTrue(text(row(0), R.id.transfer_description), text(row(0), R.id.transfer_description).contains("12.5"))
        // Row 1's header is visible, so row 1 begins a different day from row 0.
        assertEquals(View.VISIBLE, row(1).findViewById<View>(R.id.header_container).visibility)
        assertEquals(View.GONE, row(0).findViewById<View>(R.id.like_text).visibility)

        // The expected 76% is 31 of 41 votes, 75.6% rounded.
        row(0).findViewById<View>(R.id.like_container).performClick()

        // 30 likes and 10 dislikes in the data set, the user's like added
        assertEquals("31 (76%)", text(row(0), R.id.like_text))
        var stored = 0
        // Polls up to 100 times with 50 ms sleeps, about five seconds at most, running queued
        // main-thread work each round; it stops as soon as the stored count reaches 31.
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            stored = app.transferNewsManager.getTransferNews(team).first { it.id == 9001L }.likeVotes
            if (stored == 31) break
            Thread.sleep(50)
        }
        assertEquals(31, stored)
        // The stored vote is read only after the count has reached 31.
        assertEquals(true, app.transferNewsManager.getTransferNews(team).first { it.id == 9001L }.userVote)
    }
}
