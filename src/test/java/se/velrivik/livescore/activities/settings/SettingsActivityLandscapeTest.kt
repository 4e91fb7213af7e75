/*
 * Runs the landscape settings activity under a tablet-sized landscape configuration, so the list
 * and a content pane are shown side by side. Both tests prepare the application's database, then
 * build the activity from an explicit intent. They click views by id and check the saved settings
 * through SettingsHelper together with the state of the views that depend on them. The first test
 * also checks which fragment fills the content pane as the selection changes.
 */
package se.velrivik.livescore.activities.settings

import android.content.Intent
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.R
import se.velrivik.livescore.SettingsHelper
import se.velrivik.livescore.StubServer

/**
 * The tablet settings screen: its list beside the priority pane; the sound row saves its choice, the
 * sounds row opens the sounds pane, and a chosen mute is saved and turns the sound row off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
class SettingsActivityLandscapeTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    @Test
    fun theListSavesItsChoicesBesideThePanes() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        app.startedDatabase()
        val screen = Robolectric.buildActivity(SettingsActivityLandscape::class.java, Intent(app, SettingsActivityLandscape::class.java))
            .setup().get()
        assertFalse(screen.isFinishing)
        assertEquals(SettingsActivityLandscape.ListItemType.PRIORITY, screen.selectedItem)
        // On opening, the priority item is selected and its fragment fills the content container.
        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.settings_content) is TournamentsPriorityFragment)

        screen.findViewById<View>(R.id.sound).performClick()
        // A single click is expected to leave sound disabled in the stored settings.
        assertFalse(SettingsHelper.isSoundEnabled(app.getSettings()))

        screen.findViewById<View>(R.id.notificationsSoundSettings).performClick()
        // Idling lets the fragment swap triggered by the click run before the selection and the
        // pane are checked.
        ShadowLooper.idleMainLooper()
        assertEquals(SettingsActivityLandscape.ListItemType.NOTIFICATION_SOUNDS, screen.selectedItem)
        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.settings_content) is NotificationsSoundFragment)

        screen.findViewById<View>(R.id.mute_notifications_container).performClick()
        // The container click opens the mute choices, and the two-hour choice saves a mute
        // straight away.
        screen.findViewById<View>(R.id.mute2Hours).performClick()
        assertTrue(SettingsHelper.isNotificationsMuted(app.getSettings()))
        // Checked against literal English, so the test depends on the default locale the runner
        // uses.
        assertTrue(screen.findViewById<TextView>(R.id.mute_notifications_status).text.startsWith("Off until"))
        // While notifications are muted, the sound toggle is disabled.
        assertFalse(screen.findViewById<View>(R.id.enableSound).isEnabled)
    }

    @Test
    fun theUnmuteButtonTurnsTheMuteOff() {
        val app = RuntimeEnvironment.getApplication() as ForzaApplication
        app.startedDatabase()
        val screen = Robolectric.buildActivity(SettingsActivityLandscape::class.java, Intent(app, SettingsActivityLandscape::class.java))
            .setup().get()
        screen.findViewById<View>(R.id.mute_notifications_container).performClick()
        screen.findViewById<View>(R.id.mute2Hours).performClick()
        assertTrue(SettingsHelper.isNotificationsMuted(app.getSettings()))

        // Unmuting clears the stored mute, sets the status back to the On string and enables the
        // sound toggle again.
        screen.findViewById<View>(R.id.mute_notifications_unmute_button).performClick()
        assertFalse(SettingsHelper.isNotificationsMuted(app.getSettings()))
        assertEquals(app.getString(R.string.On), screen.findViewById<TextView>(R.id.mute_notifications_status).text.toString())
        assertTrue(screen.findViewById<View>(R.id.enableSound).isEnabled)
    }
}
