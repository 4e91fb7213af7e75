package se.velrivik.livescore.multiball.screens.team_details

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.domain.Image
import se.velrivik.livescore.domain.Region
import se.velrivik.livescore.domain.Sex
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.textsOnceShown

/**
 * A team's page, opened with the intent the activity builds for a team (its own extras: the team and the
 * referral), shows the team's squad from the server, with one header for each position.
 */
@RunWith(RobolectricTestRunner::class)
class TeamDetailsActivityTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun teamPageShowsTheSquadByPosition() {
        val app = RuntimeEnvironment.getApplication()
        val team = Team(
            101, "Harbor City FC", Sex.MALE, null, false, listOf(200, 20, 30),
            Region(1, "Velrivia", Image.stub(), Image.stub()), Image.stub(), Image.stub(), null
        )
        val intent = TeamDetailsActivity.intent(app, team, "Test")

        val page = Robolectric.buildActivity(TeamDetailsActivity::class.java, intent).setup().get()

        val players = listOf("Cas Eke", "Bram Fager", "Aldo Ahl")
        val headers = listOf("Goalkeeper", "Defender", "Midfielder", "Forward")
        val shown = page.textsOnceShown { texts -> (players + headers).all { it in texts } }
        for (name in players) {
            assertTrue(shown.toString(), name in shown)
        }
        assertEquals(shown.toString(), headers, shown.filter { it in headers })
    }
}
