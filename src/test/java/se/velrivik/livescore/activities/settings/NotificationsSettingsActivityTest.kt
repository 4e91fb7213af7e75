/*
 * Opens the notification settings screen without a server. One test switches the sound off, checks
 * the stored flag, and reopens the screen. The other test follows the sounds row into the per-type
 * sounds screen, chooses a sound for GOAL from the dialog, and checks both the stored sound type
 * and the text shown.
 */
package se.velrivik.livescore.activities.settings

import android.app.AlertDialog
import android.content.Intent
import androidx.appcompat.widget.SwitchCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.R
import se.velrivik.livescore.model.NotificationType
import se.velrivik.livescore.settings.SettingsHelper
import se.velrivik.livescore.textsOnceShown
import se.velrivik.livescore.view.SettingsSwitchButton

/**
 * The older notification settings, started by name: the sound switched off is saved (the notification
 * builder reads it), and the sounds row opens the per-type sounds, where a type's sound is chosen.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsSettingsActivityTest {

    private val app = RuntimeEnvironment.getApplication() as ForzaApplication

    private fun open() = Robolectric.buildActivity(NotificationsSettingsActivity::class.java, Intent(app, NotificationsSettingsActivity::class.java)).setup().get()

    private fun NotificationsSettingsActivity.soundSwitch() =
        findViewById<SettingsSwitchButton>(R.id.sound).findViewById<SwitchCompat>(R.id.switchView)

    @Test
    fun theSoundSwitchedOffIsSavedAndShownOff() {
        val screen = open()
        // With settings untouched, sound starts on.
        assertTrue(screen.soundSwitch().isChecked)

        screen.soundSwitch().performClick()

        // The click alone saves the value; there is no pause before this check.
        assertFalse(SettingsHelper.isSoundEnabled(app.getSettings()))
        assertFalse(open().soundSwitch().isChecked)
    }

    @Test
    fun aTypeGetsTheSoundChosenForIt() {
        val settings = open()
        settings.findViewById<android.view.View>(R.id.notificationsSoundSettings).performClick()
        // The intent that the sounds row started is captured and used to build the next screen.
        val started = shadowOf(settings).nextStartedActivity
        assertEquals(NotificationsSoundSettingsActivity::class.java.name, started.component!!.className)

        val sounds = Robolectric.buildActivity(NotificationsSoundSettingsActivity::class.java, started).setup().get()
        val goal = app.getString(NotificationType.GOAL.languageString)
        sounds.textsOnceShown { goal in it }
        val list = sounds.findViewById<androidx.recyclerview.widget.RecyclerView>(android.R.id.list)
        // The GOAL row is found by its itemName text among the rows that are currently laid out.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { (it.findViewById<android.widget.TextView>(R.id.itemName)).text == goal }
        row.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // Item 2, the third choice in the dialog, is the one this test expects to store NONE.
        shadowOf(dialog).clickOnItem(2)
        // Idling the main looper lets the dialog's choice be handled and the row rebound before
        // the checks.
        ShadowLooper.idleMainLooper()

        assertEquals(NotificationSound.NotificationSoundType.NONE, SettingsHelper.getNotificationSound(app.getSettings(), NotificationType.GOAL).soundType)
        assertTrue(sounds.textsOnceShown { app.getString(R.string.no_sound) in it }.contains(app.getString(R.string.no_sound)))
        // every row binds, down to the last type's
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // This pass only checks that binding the last row does not throw; nothing is asserted
        // after it.
        ShadowLooper.idleMainLooper()
    }
}
