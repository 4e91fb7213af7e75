package se.velrivik.livescore.screens.startup

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.navigation.findNavController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.R
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.screens.navigation.NavigationActivity

/**
 * The startup guide as a user goes through it (through the application's container, against the
 * local server stand-in): home team, teams to follow, then the app's navigation.
 */
@RunWith(RobolectricTestRunner::class)
class StartupGuideActivityTest {

    companion object {
        @ClassRule
        @JvmField
        val server = StubServer()
    }

    private val app = RuntimeEnvironment.getApplication() as ForzaApplication

    /** Runs the main looper until [condition] holds; the guide's loads and saves run on Rx threads. */
    private fun <T : Any> waitFor(what: String, condition: () -> T?): T {
        val deadline = System.currentTimeMillis() + 15_000
        while (true) {
            ShadowLooper.idleMainLooper()
            condition()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "Timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    private fun View.rowWithText(text: String): View? {
        if (this is TextView && this.text.toString() == text) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).rowWithText(text)?.let { found ->
            // the list row holding the text
            return if (this is androidx.recyclerview.widget.RecyclerView) getChildAt(i) else found
        }
        return null
    }

    @Test
    fun theGuideGoesThroughItsStepsAndOpensTheNavigation() {
        val activity = Robolectric.buildActivity(StartupGuideActivity::class.java).setup().get()
        val navController = activity.findNavController(R.id.nav_host_fragment)
        val next = activity.findViewById<TextView>(R.id.toolbarNext)
        assertEquals(R.id.stygFragment, navController.currentDestination?.id)

        // Favourite team: search for it and pick it; the guide moves on by itself.
        activity.findViewById<View>(R.id.btnAddTeamButton).performClick()
        val steps = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
        val dialog = waitFor("the search dialog") { steps.findFragmentByTag("SEARCH_TAG")?.view }
        dialog.findViewById<SearchView>(R.id.svDialog).setQuery("Harbor", false)
        waitFor("the search result") { dialog.findViewById<View>(R.id.rvSearchTeams).rowWithText("Harbor City FC") }
            .performClick()
        waitFor("the follow step") { navController.currentDestination?.id?.takeIf { it == R.id.permissionsFragment } }

        // Teams to follow: the home team is followed already; follow a popular one too.
        val popular = activity.findViewById<View>(R.id.rvPopularTeams)
        waitFor("the popular teams") { popular.rowWithText("Northwold United") }.findViewById<View>(R.id.f).performClick()
        waitFor("the followed team") { activity.findViewById<View>(R.id.rvFollowedTeams).rowWithText("Northwold United") }
        // Without Play services (this host) notifications are off, so this step skips the
        // notifications step and finishes the guide.
        assertEquals(activity.getString(R.string.skip), next.text.toString())
        next.performClick()

        val opened = waitFor("the navigation screen") { Shadows.shadowOf(activity).nextStartedActivity }
        assertEquals(NavigationActivity::class.java.name, opened.component?.className)
        assertTrue(opened.getBooleanExtra("from_startup_guide", false))
        assertTrue(activity.isFinishing)
        assertTrue(app.kodein.direct.instance<DataSettings>().isStartupGuideCompleted)
    }
}
