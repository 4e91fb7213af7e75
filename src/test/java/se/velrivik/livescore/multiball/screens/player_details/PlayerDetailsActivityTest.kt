/*
 * Builds the player page's intent through the activity's own factory and starts it against the
 * StubServer class rule. It then waits until the rendered texts include the player's team and his
 * weight and height line.
 */
package se.velrivik.livescore.multiball.screens.player_details

import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.textsOnceShown

/**
 * The older player page, opened with the intent it builds, shows the player's team and his height
 * and weight from the server.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerDetailsActivityTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun playerPageShowsThePlayerFromTheServer() {
        val app = RuntimeEnvironment.getApplication()
        val intent = PlayerDetailsActivity.createIntent(app, 1001L, "Cas Eke", 101L, null, emptyList(), emptyList(), "Test")

        val page = Robolectric.buildActivity(PlayerDetailsActivity::class.java, intent).setup().get()

        val expected = listOf("Harbor City FC (Men)", "90 kg | 166 cm")
        // The predicate asks for every expected text at once; the loop then asserts each one and
        // prints the whole shown list on failure.
        val shown = page.textsOnceShown { it.containsAll(expected) }
        for (text in expected) {
            assertTrue(shown.toString(), text in shown)
        }
    }
}
