package se.velrivik.livescore.screens.match_info.league_table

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

/** A competition's table, opened as the app opens it, lists the standings the server stand-in computes. */
@RunWith(RobolectricTestRunner::class)
class LeagueTableActivityTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun competitionTableListsItsTeams() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        val intent = app.kodein.direct.instance<NavigationIntentFactory>().leagueTable(app, 10L)

        val table = Robolectric.buildActivity(LeagueTableActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()

        val shown = texts(table.window.decorView)
        for (team in listOf("Harbor City FC", "Northwold United", "Ironbridge Athletic", "Saltmarsh Rovers")) {
            assertTrue(shown.toString(), team in shown)
        }
    }
}
