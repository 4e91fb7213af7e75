/*
 * Opens the team notification screen for team 101 and switches GOAL on. It polls the subscription
 * service until the subscription appears, then checks the team's stored status. Finally it opens
 * the older team notifications screen to check that this screen shows GOAL switched on as well.
 */
package se.velrivik.livescore.activities.settings

import android.content.Intent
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
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.legacy.api.model.entities.Team
import se.velrivik.livescore.model.NotificationType
import se.velrivik.livescore.settings.SettingsHelper

/**
 * A team's notifications: a type switched on in the team screen is subscribed for the team and the
 * team keeps its own types; the older team list's notifications screen (NotificationsActivity) shows
 * it on.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsTeamActivityTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    private val app = RuntimeEnvironment.getApplication() as ForzaApplication
    /**
     * Team 101 is passed as the "idObject" extra to both screens.
     */
    private val team = Team().apply { id = 101L; name = "Harbor City FC" }


    @Test
    fun aTypeSwitchedOnIsSubscribedForTheTeam() {
        SettingsHelper.setRegistrationId(app, "token-1")
        val screen = Robolectric.buildActivity(NotificationsTeamActivity::class.java,
            Intent(app, NotificationsTeamActivity::class.java).putExtra("idObject", team)).setup().get()
        screen.switchOf(NotificationType.GOAL).performClick()

        var subscribed = emptyList<NotificationType>()
        // The loop polls for up to five seconds (50 passes of 100 ms), idling the main looper,
        // until GOAL is subscribed.
        for (i in 0 until 50) {
            ShadowLooper.idleMainLooper()
            subscribed = app.subscriptionService.getSubscriptionsFor(team).mapNotNull { it.notificationType }
            if (NotificationType.GOAL in subscribed) break
            Thread.sleep(100)
        }
        assertEquals(listOf(NotificationType.GOAL), subscribed)
        // Switching a type on in this screen is also expected to set the team's status to
        // CUSTOMIZE.
        assertEquals(NotificationStatus.CUSTOMIZE, se.velrivik.livescore.SettingsHelper.getNotificationStatus(app.getSettings(), team))

        val older = Robolectric.buildActivity(NotificationsActivity::class.java,
            Intent(app, NotificationsActivity::class.java).putExtra("idObject", team)).setup().get()
        // The older screen reads the same stored subscriptions, so GOAL must show as on there too.
        assertTrue(older.switchOf(NotificationType.GOAL).isChecked)
    }
}
