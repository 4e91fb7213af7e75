/*
 * Drives the older GCM path under Robolectric: a RECEIVE broadcast to GcmBroadcastReceiver, the
 * service intent the receiver starts, and GcmIntentService run by hand with that intent until a
 * notification is posted. The goal case checks the sound URI, a count of one, the stored
 * notification for match 5001, and the content intent that opens MainActivity on the live feed
 * tab. A non-numeric id lands under id 0. A package-replaced broadcast must start the same service
 * with the GCM_RETRY action.
 */
package se.velrivik.livescore.notifications

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.activities.MainActivity
import se.velrivik.livescore.activities.match.LiveFeedsFragment

/** The older GCM push, as the manifest joins it: a GCM message through its receiver to the service; an app update to a new registration. */
@RunWith(RobolectricTestRunner::class)
class GcmIntentServiceTest {

    companion object {
        /**
         * One StubServer for the class, exposed as a static field for JUnit's class rule.
         */
        @ClassRule @JvmField val server = StubServer()
    }

    private val app = RuntimeEnvironment.getApplication() as ForzaApplication

    @Test
    fun aGcmGoalMessageBecomesTheMatchNotificationWithItsSoundAndLiveFeedTab() {
        // setClass targets the receiver directly; the sound extra names a raw resource, and
        // push_service and id give the event kind and the match.
        app.sendBroadcast(Intent("com.google.android.c2dm.intent.RECEIVE").setClass(app, GcmBroadcastReceiver::class.java)
            .putExtra("header", "Home - Away").putExtra("body", "<b>Goal!</b> Home 1 - 0 Away")
            .putExtra("sound", "advanced_title_goal").putExtra("push_service", "goal").putExtra("id", "5001"))
        // The broadcast is delivered on the main looper, so the looper must be idled before the
        // receiver's started service can be read.
        shadowOf(Looper.getMainLooper()).idle()
        val handed = shadowOf(app).nextStartedService
        // Robolectric only records started services, so the service is then built and run by hand
        // from the intent the receiver handed on.
        assertEquals(GcmIntentService::class.java.name, handed.component!!.className)

        Robolectric.buildService(GcmIntentService::class.java, handed).create().startCommand(0, 1)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Polls up to 100 times, 100 ms apart (about ten seconds), because the notification is
        // posted some time after startCommand returns.
        for (i in 0 until 100) {
            if (notifications.size() > 0) break
            Thread.sleep(100)
        }

        val shown = notifications.getNotification(5001)
        // The sound name advanced_title_goal becomes an android.resource URI for the raw resource
        // of that name in the app's package.
        assertEquals(Uri.parse("android.resource://${app.packageName}/raw/advanced_title_goal"), shown.sound)
        assertEquals(1, shown.number)
        // One stored notification for match 5001, matching the count of one on the shown
        // notification, since this is the first event in this test's fresh application.
        assertEquals(1, app.getNotificationService().getAllNotificationsForMatch(5001).size)
        val opens = shadowOf(shown.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component!!.className)
        assertEquals(5001L, opens.getLongExtra(MainActivity.INTENT_EXTRA_LAUNCH_MATCH_ID, 0))
        // The tab extra holds the fragment class itself, read back as a Serializable.
        assertEquals(LiveFeedsFragment::class.java, opens.getSerializableExtra(MainActivity.INTENT_EXTRA_MATCHINFO_TAB_CLASS))
    }

    @Test
    fun aGcmMessageWithANonNumericIdIsShownUnderIdZero() {
        app.sendBroadcast(Intent("com.google.android.c2dm.intent.RECEIVE").setClass(app, GcmBroadcastReceiver::class.java)
            .putExtra("header", "Home - Away").putExtra("body", "<b>Goal!</b> Home 1 - 0 Away")
            .putExtra("push_service", "goal").putExtra("id", "m5001"))
        shadowOf(Looper.getMainLooper()).idle()
        val handed = shadowOf(app).nextStartedService

        Robolectric.buildService(GcmIntentService::class.java, handed).create().startCommand(0, 1)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        for (i in 0 until 100) {
            if (notifications.size() > 0) break
            Thread.sleep(100)
        }

        // The id m5001 does not parse as a number, so both the posted notification and the stored
        // record fall under 0.
        assertEquals(1, notifications.getNotification(0)?.number)
        assertEquals(1, app.getNotificationService().getAllNotificationsForMatch(0).size)
    }

    @Test
    fun anUpdateOfTheAppStartsTheServiceToRegisterAgain() {
        // ACTION_MY_PACKAGE_REPLACED is sent to the app's own package, as after an update of the
        // app.
        app.sendBroadcast(Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.packageName))
        shadowOf(Looper.getMainLooper()).idle()

        // Other services may start on the same broadcast, so the sequence skips them until
        // GcmIntentService; it ends at null, and first then throws if no match was found.
        val started = generateSequence { shadowOf(app).nextStartedService }.first { it.component?.className == GcmIntentService::class.java.name }
        assertEquals("GCM_RETRY", started.action)
    }
}
