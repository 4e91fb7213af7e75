package se.velrivik.livescore.screens.potm.view.vote

import android.os.Looper
import android.view.View
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.kodein.di.erased.instance as erasedInstance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.R
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.withChildren
import org.kodein.di.KodeinAware
import com.jakewharton.rxrelay2.PublishRelay
import se.velrivik.livescore.screens.potm.VoteResult
import se.velrivik.livescore.screens.potm.view.repository.PlayerOfTheMatchRepository
import se.velrivik.livescore.screens.potm.api.PlayerOfTheMatchService
import se.velrivik.livescore.screens.potm.view.PlayerOfTheMatchEntityIdBundle

/**
 * The player-of-the-match vote of a played match of the server stand-in (5001: Harbor City FC -
 * Northwold United), opened with the intent the app builds: the lineup comes from the server, a tap on
 * a player puts him in the vote bar, the send button casts the vote (the server counts it) and the
 * screen closes. A tall screen, so that the whole lineup is laid out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class PlayerOfTheMatchVoteActivityTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(400) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); if (done()) return; Thread.sleep(50) }
    }

    private fun openVoteScreen(): Pair<PlayerOfTheMatchVoteActivity, Fragment> {
        val intent = PlayerOfTheMatchVoteActivity.intent(RuntimeEnvironment.getApplication(), PlayerOfTheMatchEntityIdBundle(5001, 10, 101, 102), -1,
            PlayerOfTheMatchVoteScreenMetaData("Harbor City FC", "Northwold United", "", "", "", "Player of the match"))
        val activity = Robolectric.buildActivity(PlayerOfTheMatchVoteActivity::class.java, intent).setup().get()
        return activity to activity.supportFragmentManager.fragments.single { it is PlayerOfTheMatchVoteFragment }
    }

    @Test
    fun aTappedPlayerIsVotedForAndTheServerCountsTheVote() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        val (activity, fragment) = openVoteScreen()
        val root = fragment.requireView()

        // a player of the lineup, as a row or a pitch spot that takes taps
        var player: Pair<View, String>? = null
        idleUntil {
            player = root.findViewById<View>(R.id.list).withChildren().filterIsInstance<TextView>()
                .filter { it.text.isNotBlank() }
                .firstNotNullOfOrNull { text ->
                    generateSequence(text as View) { it.parent as? View }.take(4)
                        .firstOrNull { it.hasOnClickListeners() }?.let { it to text.text.toString() }
                }
            player != null
        }
        assertNotNull(root.withChildren().filterIsInstance<TextView>().map { it.text }.toString(), player)
        val (spot, name) = player!!
        spot.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val send = root.findViewById<View>(R.id.vote_overlay).findViewById<View>(R.id.send_button)
        assertTrue(send.isEnabled)
        assertTrue(root.findViewById<View>(R.id.vote_overlay).findViewById<TextView>(R.id.primary_text).text.isNotBlank())

        send.performClick()
        idleUntil { activity.isFinishing }

        assertTrue(activity.isFinishing)
        val result = app.kodein.direct.instance<PlayerOfTheMatchService>().fetchPlayerOfTheMatchResult(5001).blockingFirst()
        assertEquals(1, result.votes)
        // the vote the screen stored on the device is the one the server counted
        val stored = (fragment as KodeinAware).kodein.direct.instance<PlayerOfTheMatchRepository>().getVote(5001).blockingFirst()
        assertEquals(name, VoteResult.Voted(result.playerId!!), stored)
    }

    /** Detached and attached again, the vote screen shows a newly made view, not the one it dropped. */
    @Test
    fun aReattachedVoteScreenShowsANewView() {
        val (activity, fragment) = openVoteScreen()
        val dropped = fragment.requireView()

        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()

        assertNotSame(dropped, fragment.requireView())
        assertSame(fragment.requireView(), activity.findViewById<ViewGroup>(R.id.fragment_container).getChildAt(0))
    }

    /** Detached and attached again, the vote screen closes once when voting is done, not once per view it had. */
    @Test
    fun aReattachedVoteScreenFinishesOnce() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        val finishes = app.kodein.direct.erasedInstance<PublishRelay<Unit>>("player-of-the-match").test()
        val (activity, fragment) = openVoteScreen()

        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        val viewModel = (fragment as KodeinAware).kodein.direct.instance<PlayerOfTheMatchVoteViewModel>() as PlayerOfTheMatchVoteViewModelImpl
        viewModel.finishEvent.accept(Unit)
        shadowOf(Looper.getMainLooper()).idle()

        finishes.assertValueCount(1)
    }
}
