package se.velrivik.livescore.activities

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.R
import se.velrivik.livescore.SettingsHelper
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.legacy.api.model.entities.Team
import se.velrivik.livescore.model.NotificationType

/**
 * The setup guide chooser clears the followed competitions and items when it opens; a group's button
 * stores the group and opens the guide's loading screen.
 */
@RunWith(RobolectricTestRunner::class)
class GuideChooserActivityTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun openingClearsTheFollowsAndAGroupOpensTheLoadingScreen() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        val competitions = app.uniqueTournamentService
        competitions.refreshUniqueTournaments().take(2).forEach { competitions.setFollowed(it, true) }
        app.subscriptionService.subscribe(setOf(NotificationType.GOAL, NotificationType.LINE_UP), Team().apply { id = 1L })
        assertEquals(2, competitions.getFollowedTournaments().size)
        assertEquals(2, app.followService.getFollowedItems().size)

        val screen = Robolectric.buildActivity(GuideChooserActivity::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 15_000
        // The follows are cleared off the main thread, so the loop runs posted main-thread work
        // and sleeps until both lists are empty, failing after 15 s.
        while (competitions.getFollowedTournaments().isNotEmpty() || app.followService.getFollowedItems().isNotEmpty()) {
            check(System.currentTimeMillis() < deadline) { "The follows were not cleared" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }

        screen.findViewById<View>(R.id.preselection).performClick()
        assertEquals(500, SettingsHelper.getSetupGuideAbTestGroup(app.getSettings()))
        // nextStartedActivity is the intent the screen passed to startActivity, and for an
        // implicit intent its component is null, so !! would throw here.
        assertEquals(StartupGuideLoadingActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
