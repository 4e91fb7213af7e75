package se.velrivik.livescore.activities.settings

import android.content.Intent
import android.widget.SeekBar
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.R
import se.velrivik.livescore.settings.SettingsHelper

/**
 * The older update-frequency slider runs backwards: its right end is the shortest interval. The interval
 * it shows is the one saved when the screen is left, and the one it opens on next time.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateFrequencyActivityTest {

    private val app = RuntimeEnvironment.getApplication() as ForzaApplication

    private fun open() = Robolectric.buildActivity(UpdateFrequencyActivity::class.java, Intent(app, UpdateFrequencyActivity::class.java)).setup()

    @Test
    fun theRightEndSavesTheShortestInterval() {
        val screen = open()
        val seekBar = screen.get().findViewById<SeekBar>(R.id.seekbar)
        assertEquals(34, seekBar.progress) // the default 10 seconds, near the right end

        seekBar.progress = seekBar.max
        screen.pause()

        assertEquals(5, SettingsHelper.getUpdateInterval(app.getSettings()))
        assertEquals(app.getString(R.string.everyXdSeconds, 5), open().get().findViewById<TextView>(R.id.everyXdSeconds).text.toString())
    }
}
