package se.velrivik.livescore.screens.leader_boards

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.core.NavigationIntentFactory

/** A competition's top scorers, opened as the app opens them, list players of its clubs from the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class LeaderBoardActivityTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun topScorersListPlayersOfTheCompetitionsClubs() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        val intent = app.kodein.direct.instance<NavigationIntentFactory>().leaderBoard(app, 10L, "Velrivia Premier League", null)

        val board = Robolectric.buildActivity(LeaderBoardActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()

        val shown = texts(board.window.decorView)
        assertTrue(shown.toString(), shown.any { it in listOf("Harbor City FC", "Northwold United", "Ironbridge Athletic", "Saltmarsh Rovers") })
    }
}
