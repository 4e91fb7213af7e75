/*
 * Drives the troubleshooting activity under Robolectric: it builds the screen and clicks the sync
 * button. It then polls the window's texts until the success string appears or the attempts run
 * out. A JUnit class rule is kept for the whole class.
 */
package se.velrivik.livescore.activities.settings

import android.os.Looper
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.R
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.texts
import java.time.Duration

/**
 * The older troubleshooting screen: its sync button resends the subscriptions and, once done, says
 * the sync went well.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsTroubleshootActivityTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    private val app = RuntimeEnvironment.getApplication() as ForzaApplication

    @Test
    fun theSyncButtonSyncsAndSaysSo() {
        val screen = Robolectric.buildActivity(NotificationsTroubleshootActivity::class.java).setup().get()
        screen.findViewById<android.view.View>(R.id.sync_notifications_button).performClick()

        val done = app.getString(R.string.sync_was_successful)
        var seen = emptyList<String>()
        // Up to 50 rounds. Each round advances the main looper's clock by 200 ms and runs whatever
        // falls due, then sleeps 50 ms of real time so other threads can progress. That allows at
        // most 10 s of looper time. The last texts read become the failure message.
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            seen = screen.window.decorView.texts()
            if (done in seen) break
            Thread.sleep(50)
        }
        assertTrue(seen.toString(), done in seen)
    }
}
