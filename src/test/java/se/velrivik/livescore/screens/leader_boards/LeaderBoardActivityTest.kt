/*
 * Starts the leader board screen through the navigation intent factory taken from the
 * application's Kodein container, for competition 10, and waits for its shown texts. The test
 * passes once any shown text is one of four club names. The class rule serves the screen's
 * requests for the whole class.
 */
package se.velrivik.livescore.screens.leader_boards

import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.textsOnceShown
import se.velrivik.livescore.core.NavigationIntentFactory

/** A competition's top scorers, opened as the app opens them, list players of its clubs from the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class LeaderBoardActivityTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun topScorersListPlayersOfTheCompetitionsClubs() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        val intent = app.kodein.direct.instance<NavigationIntentFactory>().leaderBoard(app, 10L, "Velrivia Premier League", null)

        // setup() takes the activity through create, start, resume and visible, so the screen has
        // made its first request before the texts are read.
        val board = Robolectric.buildActivity(LeaderBoardActivity::class.java, intent).setup().get()

        val clubs = listOf("Harbor City FC", "Northwold United", "Ironbridge Athletic", "Saltmarsh Rovers")
        // The same test waits and asserts. The shown texts go into the failure message, so a miss
        // reports what was on screen.
        val texts = board.textsOnceShown { texts -> texts.any { it in clubs } }
        assertTrue(texts.toString(), texts.any { it in clubs })
    }
}
