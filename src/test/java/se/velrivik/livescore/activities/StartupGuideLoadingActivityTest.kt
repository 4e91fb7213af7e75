/*
 * Builds the setup guide's loading screen and waits in real time until its quick setup button is
 * enabled, which the test takes as the sign that the data from the StubServer rule has loaded. It
 * then clicks the button and reads the extras of the recorded SetupActivity intent. It also checks
 * the top tournament name held on SetupActivity.
 */
package se.velrivik.livescore.activities

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import se.velrivik.livescore.R
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.activities.setup.SetupActivity
import se.velrivik.livescore.model.remote.old_entities.Country
import se.velrivik.livescore.remote.TournamentsAndPreselectedHolder

/**
 * The setup guide's loading screen loads the startup guide from the legacy API; its button then opens
 * the guide with the guide's data, each competition carrying its category.
 */
@RunWith(RobolectricTestRunner::class)
class StartupGuideLoadingActivityTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun theLoadedGuideOpensTheSetupWithItsData() {
        // No intent is passed; the screen starts loading by itself during setup.
        val screen = Robolectric.buildActivity(StartupGuideLoadingActivity::class.java).setup().get()
        val button = screen.findViewById<View>(R.id.quickSetupButton)
        // A 15 s wall-clock deadline. When it passes, check throws IllegalStateException with the
        // message, so the test fails instead of hanging.
        val deadline = System.currentTimeMillis() + 15_000
        while (!button.isEnabled) {
            check(System.currentTimeMillis() < deadline) { "The guide's data did not load" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // Clicking records the start of SetupActivity without launching it.
        button.performClick()

        val guide = shadowOf(screen).nextStartedActivity
        assertEquals(SetupActivity::class.java.name, guide.component!!.className)
        // The extras are Serializable, so each is cast back to its type before its fields are
        // compared.
        assertEquals("Velrivia", (guide.getSerializableExtra("country") as Country).name)
        val leagues = guide.getSerializableExtra("national_leagues") as TournamentsAndPreselectedHolder
        // Each competition must carry its category, so the pair checks the name together with
        // category.name.
        assertEquals(listOf("Velrivia Premier League" to "Velrivia"), leagues.uniqueTournaments.map { it.name to it.category.name })
        // Competition id 10 must map to a list holding 30. The star-projected Map cast avoids an
        // unchecked generic cast.
        assertEquals(listOf(30L), (guide.getSerializableExtra("leagues_cups_associations") as Map<*, *>)[10L])
        // Read from SetupActivity itself rather than from the intent.
        assertEquals("Velrivia Premier League", SetupActivity.topTournamentName)
    }
}
