package se.velrivik.livescore.team_widget

import android.graphics.Color
import android.os.Looper
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.erased.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.team_widget.compose.ui.TeamWidgetUi
import se.velrivik.livescore.team_widget.compose.ui.TeamWidgetUiCreator
import se.velrivik.livescore.team_widget.loader.TeamWidgetDataSource
import se.velrivik.livescore.team_widget.loader.TeamWidgetRepository
import se.velrivik.livescore.team_widget.state.TeamWidgetStateSerializer

/**
 * The team widget with the container's teamWidgetModule: the matches of team 101 from the local
 * server stand-in are stored for a widget as TeamWidgetUpdateWorker stores them, read back through
 * the Glance state's serializer (TeamWidgetStateCreatorImpl: team colour, badges) and turned into
 * what the widget draws by TeamWidgetUiCreatorImpl.
 */
@RunWith(RobolectricTestRunner::class)
class TeamWidgetStubServerTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    /**
     * Runs [block] off the main thread while the main looper runs and its clock moves on: the
     * badges come from Picasso, which hands them over on the main thread after a batching delay.
     */
    private fun <T> runIdlingMainLooper(block: suspend () -> T): T {
        val result = GlobalScope.async(Dispatchers.IO) { block() }
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        return runBlocking { result.await() }
    }

    @Test
    fun aTeamsWidgetShowsItsLatestMatchInTheTeamsColour() {
        val kodein = (RuntimeEnvironment.getApplication() as KodeinAware).kodein.direct
        val ui: TeamWidgetUi = runIdlingMainLooper {
            val (previous, upcoming) = kodein.instance<TeamWidgetRepository>().getMatches(101)
            // team 101's latest match before today is 5005 (two days ago), which it played at home
            kodein.instance<TeamWidgetDataSource>()
                .insertTeamWidget(7, 0, 101, previous!!.homeTeam, previous, upcoming)
            val state = kodein.instance<TeamWidgetStateSerializer>().readFrom("7".byteInputStream())
            kodein.instance<TeamWidgetUiCreator>().createTeamWidgetUi(state)
        }

        assertFalse(ui.isEmpty)
        assertEquals("Harbor City FC", ui.header.title)
        // the team's main_color (200, 20, 30) paints the widget
        assertEquals(Color.rgb(200, 20, 30), ui.theme.colorPrimary)
        val match = ui.matchPrevious!!
        assertEquals("Harbor City FC", match.teamHomeName)
        assertEquals("Saltmarsh Rovers", match.teamAwayName)
        assertEquals("2" to "2", match.goalHomeText to match.goalAwayText)
    }
}
