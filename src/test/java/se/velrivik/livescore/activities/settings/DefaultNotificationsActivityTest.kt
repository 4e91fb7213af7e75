/*
 * Stores GOAL as the only default notification type and opens the defaults screen. It checks which
 * switches are on, switches RED_CARD on, and pauses the activity. It then reads the stored
 * defaults back.
 */
package se.velrivik.livescore.activities.settings

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.model.NotificationType
import se.velrivik.livescore.SettingsHelper

/**
 * The older default notification types: the stored defaults are shown switched on, and a type
 * switched on is stored with them when the screen is left.
 */
@RunWith(RobolectricTestRunner::class)
class DefaultNotificationsActivityTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    private val app = RuntimeEnvironment.getApplication() as ForzaApplication


    @Test
    fun theDefaultsAreShownAndAChangeIsStoredOnLeaving() {
        // The defaults are written before the activity is built, so the screen reads them when it
        // is created.
        SettingsHelper.setDefaultNotifications(app.getSettings(), setOf(NotificationType.GOAL))
        val controller = Robolectric.buildActivity(DefaultNotificationsActivity::class.java).setup()
        val screen = controller.get()
        assertTrue(screen.switchOf(NotificationType.GOAL).isChecked)
        assertFalse(screen.switchOf(NotificationType.RED_CARD).isChecked)

        // The click turns RED_CARD on; only the pause below is expected to store it.
        screen.switchOf(NotificationType.RED_CARD).performClick()
        // The pause stands for leaving the screen, which is when the checked types are stored.
        controller.pause()

        // Comparing the whole set shows that GOAL is kept and RED_CARD is added, with nothing else
        // added.
        assertEquals(setOf(NotificationType.GOAL, NotificationType.RED_CARD),
            SettingsHelper.getDefaultNotifications(app.getSettings()))
    }
}
