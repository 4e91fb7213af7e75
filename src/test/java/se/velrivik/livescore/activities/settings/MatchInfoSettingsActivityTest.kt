/*
 * Opens the match-info settings screen, switches the poll row off, and checks the stored setting.
 * It then opens a second instance of the screen to check that the switch reads the saved value.
 */
package se.velrivik.livescore.activities.settings

import android.content.Intent
import androidx.appcompat.widget.SwitchCompat
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.R
import se.velrivik.livescore.SettingsHelper
import se.velrivik.livescore.view.SettingsSwitchButton

/** The older match-screen settings, started by name: a switch turned off there is saved, and shown off when the screen opens again. */
@RunWith(RobolectricTestRunner::class)
class MatchInfoSettingsActivityTest {

    private val app = RuntimeEnvironment.getApplication() as ForzaApplication

    /**
     * Each call builds and sets up a new activity, so a second call shows what was saved by the
     * first.
     */
    private fun open() = Robolectric.buildActivity(MatchInfoSettingsActivity::class.java, Intent(app, MatchInfoSettingsActivity::class.java)).setup().get()

    private fun MatchInfoSettingsActivity.pollSwitch() =
        findViewById<SettingsSwitchButton>(R.id.poll).findViewById<SwitchCompat>(R.id.switchView)

    @Test
    fun thePollSwitchedOffIsSaved() {
        val screen = open()
        // With settings untouched, the poll switch starts on.
        assertTrue(screen.pollSwitch().isChecked)

        screen.pollSwitch().performClick()

        // No pause happens before this check, so the value must be saved by the click itself.
        assertFalse(SettingsHelper.isShowMatchInfoPoll(app.getSettings()))
        assertFalse(open().pollSwitch().isChecked)
    }
}
