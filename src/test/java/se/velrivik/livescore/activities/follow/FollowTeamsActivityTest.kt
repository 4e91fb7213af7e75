/*
 * Drives the landscape follow-teams screen through Robolectric. Each test fetches and stores the
 * teams, saves team 101 as the only followed team, builds the activity and waits until the list
 * adapter has rows. The tests then click the first row and check several things: the details pane
 * tagged "fragment-101" with its info text, title and squad tab; which container shows after a
 * click and after back; and that the squad tab is restored after the activity is recreated.
 * Waiting goes through awaitThat, which pumps the main looper until a condition holds or 15
 * seconds pass.
 */
package se.velrivik.livescore.activities.follow

import android.widget.ListView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.R
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.model.holder.ObjectAndCountHolder
import se.velrivik.livescore.model.remote.Team
import android.view.View
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/** The older followed teams list, started by its intent, lists the followed teams and shows a chosen one in its pane (info, then its squad tab). */
@RunWith(RobolectricTestRunner::class)
class FollowTeamsActivityTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun theFollowedTeamsAreListed() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        // Only team 101 is kept, so row 0 of the list is that team.
        val teams = app.teamService.fetchAndStoreTeams().filter { it.id == 101L }
        app.teamService.saveFollowedTeams(teams)

        val screen = Robolectric.buildActivity(FollowTeamsActivityLandscape::class.java).setup().get()
        val list = screen.findViewById<ListView>(R.id.follow_listview)
        // This loop does what awaitThat does. The list fills after setup returns, so the main
        // looper is pumped every 20 ms until the adapter has a row, and the test fails after 15
        // seconds.
        val deadline = System.currentTimeMillis() + 15_000
        while (list.adapter.count == 0) {
            check(System.currentTimeMillis() < deadline) { "The followed teams were not listed" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        @Suppress("UNCHECKED_CAST")
        assertEquals("Harbor City FC", (list.adapter.getItem(0) as ObjectAndCountHolder<Team>).`object`.name)
    }

    @Test
    fun aChosenTeamIsShownInThePane() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        app.teamService.saveFollowedTeams(app.teamService.fetchAndStoreTeams().filter { it.id == 101L })

        val screen = Robolectric.buildActivity(FollowTeamsActivityLandscape::class.java).setup().get()
        val list = screen.findViewById<ListView>(R.id.follow_listview)
        awaitThat("The followed teams were not listed") { list.adapter.count > 0 }
        // getView builds the view for row 0, which performItemClick passes to the list's item
        // click listener with position 0 and id 0.
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)

        var pane: TeamDetailsMainFragment? = null
        awaitThat("The chosen team's info was not shown") {
            // The pane is tagged with the chosen team's id, so "fragment-101" finds the pane for
            // team 101. The wait ends once that pane's info text is not empty.
            pane = screen.supportFragmentManager.findFragmentByTag("fragment-101") as TeamDetailsMainFragment?
            pane?.view?.findViewById<TextView>(R.id.info_text)?.text?.isNotEmpty() == true
        }
        assertTrue(pane!!.requireView().findViewById<TextView>(R.id.window_title).text.contains("Harbor City FC"))

        pane!!.requireView().findViewById<android.view.View>(R.id.squad_button).performClick()
        // The squad tab fills later, so the wait lasts until the squad fragment's adapter holds
        // items.
        awaitThat("The chosen team's squad was not shown") {
            (pane!!.squadFragment?.adapter?.itemCount ?: 0) > 0
        }
    }

    @Test
    @Config(qualifiers = "land")
    fun inLandscapeAChosenTeamTakesThePaneAndBackReturnsToTheList() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        app.teamService.saveFollowedTeams(app.teamService.fetchAndStoreTeams().filter { it.id == 101L })

        val screen = Robolectric.buildActivity(FollowTeamsActivityLandscape::class.java).setup().get()
        val list = screen.findViewById<ListView>(R.id.follow_listview)
        awaitThat("The followed teams were not listed") { list.adapter.count > 0 }
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        // Pumps the main looper for one second of looper time, so the click's fragment change and
        // any delayed posts run before the visibility check.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.content_container).visibility)

        screen.onBackPressed()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.list_container).visibility)
    }

    @Test
    fun theChosenTeamsTabIsShownAgainAfterARecreation() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        app.teamService.saveFollowedTeams(app.teamService.fetchAndStoreTeams().filter { it.id == 101L })

        val controller = Robolectric.buildActivity(FollowTeamsActivityLandscape::class.java).setup()
        val list = controller.get().findViewById<ListView>(R.id.follow_listview)
        awaitThat("The followed teams were not listed") { list.adapter.count > 0 }
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        awaitThat("The chosen team's pane was not shown") {
            controller.get().supportFragmentManager.findFragmentByTag("fragment-101")?.view != null
        }
        val pane = controller.get().supportFragmentManager.findFragmentByTag("fragment-101") as TeamDetailsMainFragment
        pane.requireView().findViewById<View>(R.id.squad_button).performClick()
        awaitThat("The chosen team's squad was not shown") { (pane.squadFragment?.adapter?.itemCount ?: 0) > 0 }

        // recreate destroys and rebuilds the activity, so the pane must be looked up again in the
        // new fragment manager, not reused from before.
        controller.recreate()

        // The retained pane shows its squad tab again, in a fragment made for the new view.
        awaitThat("The squad was not shown again after the recreation") {
            val again = controller.get().supportFragmentManager.findFragmentByTag("fragment-101") as TeamDetailsMainFragment?
            again?.squadFragment?.view != null && (again.squadFragment?.adapter?.itemCount ?: 0) > 0
        }
    }

    /**
     * Checks condition first and returns at once if it already holds. Otherwise it pumps the main
     * looper and sleeps 20 ms between tries. Once 15 seconds of wall time pass, check throws
     * IllegalStateException with message.
     */
    private fun awaitThat(message: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { message }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }
}
