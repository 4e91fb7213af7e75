/*
 * Starts `VotePlayerOfTheMatchActivity` with the match and team ids in its extras, against the
 * class-wide `StubServer`. It takes a last name from the lineup the app's own `MultiballService`
 * returns for the same match, then waits until a row of the vote list shows it. Tapping that row's
 * clickable view must finish the activity. `idleUntil` polls because loading runs off the main
 * thread and its results reach the main looper later.
 */
package se.velrivik.livescore.screens.potm.view.vote

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.R
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.multiball.api.MultiballService
import se.velrivik.livescore.withChildren

/**
 * The older player-of-the-match vote, started by its name for a played match of the server stand-in
 * (5001: Harbor City FC - Northwold United): it lists the match's lineup from the server, and a tap on a
 * player casts the vote and closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class VotePlayerOfTheMatchActivityTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    private fun idleUntil(done: () -> Boolean) {
        // Each of up to 400 rounds advances the main looper by 100 ms, checks `done`, and sleeps
        // 50 ms so background threads can post. The loop returns as soon as `done` holds and never
        // fails on its own, so the caller's assertion reports a timeout.
        repeat(400) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); if (done()) return; Thread.sleep(50) }
    }

    @Test
    fun showsTheMatchLineupAndATappedPlayerIsVotedFor() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        // Match 5001 with teams 101 and 102 matches the intent extras the activity reads.
        val intent = Intent(app, VotePlayerOfTheMatchActivity::class.java)
            .putExtra(VotePlayerOfTheMatchActivity.INTENT_EXTRA_MATCH_ID, 5001L)
            .putExtra(VotePlayerOfTheMatchActivity.INTENT_EXTRA_HOME_TEAM_ID, 101L)
            .putExtra(VotePlayerOfTheMatchActivity.INTENT_EXTRA_AWAY_TEAM_ID, 102L)
        val activity = Robolectric.buildActivity(VotePlayerOfTheMatchActivity::class.java, intent).setup().get()
        // The fragment's root view is the `RecyclerView` itself, so the cast fails if the layout
        // wraps it.
        val list = activity.supportFragmentManager.fragments.single { it is VoteLineupFragment }
            .requireView() as RecyclerView
        val lineup = app.kodein.direct.instance<MultiballService>().getLineups(5001).blockingFirst().lineups
        // The first home pitch player supplies the name to wait for, so the test does not
        // hard-code a name. `!!` fails if the lineup has no home side.
        val lastName = lineup.home!!.pitchPlayers.first().lastName

        idleUntil { list.withChildren().filterIsInstance<TextView>().any { it.text.contains(lastName) } }
        val texts = list.withChildren().filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(texts.toString(), texts.any { it.contains(lastName) })

        // Only laid-out child rows are searched; the tall screen qualifier lets the whole lineup
        // lay out.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.withChildren().filterIsInstance<TextView>().any { text -> text.text.contains(lastName) } }
        // The click goes to the row's `clickable_view`, not the row itself, since that is the view
        // the vote listens on.
        row.findViewById<View>(R.id.clickable_view).performClick()
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }
}
