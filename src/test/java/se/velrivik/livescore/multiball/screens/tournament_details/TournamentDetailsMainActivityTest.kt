/*
 * Starts the competition page from the intent that its own createIntent builds for competition 10,
 * against the StubServer class rule. The test passes once the league name, the "League table"
 * heading and a team name are all among the page's texts.
 */
package se.velrivik.livescore.multiball.screens.tournament_details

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
 * The older competition page, opened with the intent it builds, shows the competition and its
 * table from the server.
 */
@RunWith(RobolectricTestRunner::class)
class TournamentDetailsMainActivityTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun competitionPageShowsTheCompetitionAndItsTable() {
        val app = RuntimeEnvironment.getApplication()
        val intent = TournamentDetailsMainActivity.createIntent(app, 10L, "Test")

        val page = Robolectric.buildActivity(TournamentDetailsMainActivity::class.java, intent).setup().get()

        val expected = listOf("Velrivia Premier League", "League table", "Harbor City FC")
        // Each expected text is then asserted on its own, with the full shown list as the failure
        // message.
        val shown = page.textsOnceShown { it.containsAll(expected) }
        for (text in expected) {
            assertTrue(shown.toString(), text in shown)
        }
    }
}
