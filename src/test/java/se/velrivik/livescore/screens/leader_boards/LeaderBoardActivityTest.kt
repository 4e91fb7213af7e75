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

    /** The screen's texts once they hold what is expected (its data comes on an io thread), or after 10 s. */
    private fun shown(activity: android.app.Activity, expected: (List<String>) -> Boolean): List<String> {
        var seen = emptyList<String>()
        repeat(100) {
            ShadowLooper.idleMainLooper()
            seen = texts(activity.window.decorView)
            if (expected(seen)) return seen
            Thread.sleep(100)
        }
        return seen
    }

    @Test
    fun topScorersListPlayersOfTheCompetitionsClubs() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        val intent = app.kodein.direct.instance<NavigationIntentFactory>().leaderBoard(app, 10L, "Velrivia Premier League", null)

        val board = Robolectric.buildActivity(LeaderBoardActivity::class.java, intent).setup().get()

        val clubs = listOf("Harbor City FC", "Northwold United", "Ironbridge Athletic", "Saltmarsh Rovers")
        val texts = shown(board) { texts -> texts.any { it in clubs } }
        assertTrue(texts.toString(), texts.any { it in clubs })
    }
}
