package se.velrivik.livescore

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import se.velrivik.livescore.activities.MainActivity
import se.velrivik.livescore.activities.match.LiveFeedsFragment
import se.velrivik.livescore.utils.tracking.Value

/** The older C2DM push, as the manifest registers its receiver: a pushed goal, the global mute, a new registration id. */
@RunWith(RobolectricTestRunner::class)
class ReceieverC2DMTest {

    companion object {
        @ClassRule @JvmField val server = StubServer()
    }

    private val app = RuntimeEnvironment.getApplication() as ForzaApplication
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    private val goal = Intent("com.google.android.c2dm.intent.RECEIVE")
        .putExtra("text", "<b>Goal!</b> Home 1 - 0 Away")
        .putExtra("sound", "advanced_title_goal")
        .putExtra("push_service", "goal")
        .putExtra("id", "5001")

    @Test
    fun aPushedGoalIsShownWithItsSoundAndOpensItsMatchOnTheLiveFeed() {
        app.sendOrderedBroadcast(goal, null)
        shadowOf(Looper.getMainLooper()).idle()

        val shown = notifications.getNotification(5001)
        assertEquals(Uri.parse("android.resource://${app.packageName}/raw/advanced_title_goal"), shown.sound)
        val opens = shadowOf(shown.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component!!.className)
        assertEquals(5001L, opens.getLongExtra(MainActivity.INTENT_EXTRA_LAUNCH_MATCH_ID, 0))
        assertEquals(LiveFeedsFragment::class.java, opens.getSerializableExtra(MainActivity.INTENT_EXTRA_MATCHINFO_TAB_CLASS))
    }

    @Test
    fun nothingIsShownWhileNotificationsAreMuted() {
        SettingsHelper.muteNotifications(app, app.getSettings(), SettingsHelper.MuteDuration.PERMANENT, Value.SETTINGS)

        app.sendOrderedBroadcast(goal, null)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, notifications.size())
    }

    @Test
    fun aNewRegistrationIdIsRegisteredAndKeptAsThePushToken() {
        app.sendBroadcast(Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", "c2dm-token-1"))
        shadowOf(Looper.getMainLooper()).idle()

        // Registered off the main thread: the flag is set once the server took the id.
        for (i in 0 until 100) {
            if (app.getSettings().getBoolean("settings.pushRegistered", false)) break
            Thread.sleep(100)
        }
        assertTrue(app.getSettings().getBoolean("settings.pushRegistered", false))
        assertEquals("c2dm-token-1", se.velrivik.livescore.settings.SettingsHelper.getRegistrationId(app))
    }
}
