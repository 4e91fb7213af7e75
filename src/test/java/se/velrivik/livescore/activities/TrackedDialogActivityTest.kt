package se.velrivik.livescore.activities

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/**
 * The older tracked screens record a view of themselves when they start, under their class name, and hand the
 * session's events on when they pause.
 */
@RunWith(RobolectricTestRunner::class)
class TrackedDialogActivityTest {

    @Test
    fun aStartedScreenIsRecordedAndSubmittedOnPause() {
        ShadowLog.clear()
        Robolectric.buildActivity(TrackedDialogActivity::class.java).setup().pause()

        val submitted = ShadowLog.getLogsForTag("MobileAnalytics").map { it.msg }
        assertTrue(submitted.toString(), submitted.any { TrackedDialogActivity::class.java.name in it })
    }
}
