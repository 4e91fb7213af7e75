package se.velrivik.livescore.multiball.screens.team_details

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

/** A team's page, opened with the intent the app builds for a team, shows the team's squad from the server. */
@RunWith(RobolectricTestRunner::class)
class TeamDetailsActivityTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun teamPageShowsTheSquad() {
        val app = RuntimeEnvironment.getApplication()
        val team = Team(
            101, "Harbor City FC", Sex.MALE, null, false, listOf(200, 20, 30),
            Region(1, "Velrivia", Image.stub(), Image.stub()), Image.stub(), Image.stub(), null
        )
        val intent = TeamDetailsActivity.intent(app, team, "Test")

        val page = Robolectric.buildActivity(TeamDetailsActivity::class.java, intent).setup().get()

        val players = listOf("Eke", "Fager")
        val shown = page.textsOnceShown { texts -> players.all { name -> texts.any { it.contains(name) } } }
        for (name in players) {
            assertTrue(shown.toString(), shown.any { it.contains(name) })
        }
    }
}
