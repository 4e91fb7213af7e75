/*
 * Feeds one goal push for match 5001 straight into the messaging service's onMessageReceived and
 * reads the outcome from Robolectric's shadow NotificationManager. The goal is shown under id 5001
 * on the goal channel with its header, body and two actions. Muting the match beforehand
 * suppresses it. Firing the mute action's saved intent at NotificationActionService replaces the
 * notification with one that carries the muted icon.
 */
package se.velrivik.livescore.notifications

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import se.velrivik.livescore.R
import se.velrivik.livescore.notifications.core.ForzaNotificationChannel
import se.velrivik.livescore.settings.SettingsHelper

/** A push as Firebase hands it to the manifest's messaging service, for a followed match's goal. */
@RunWith(RobolectricTestRunner::class)
class ForzaFirebaseMessagingServiceTest {

    private val app = RuntimeEnvironment.getApplication()
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
    /**
     * setupService creates and starts the service once per test instance, so each test gets a
     * fresh service.
     */
    private val service = Robolectric.setupService(ForzaFirebaseMessagingService::class.java)

    // "from" and the match id's key are the ones the service compares and reads, as its code holds them.
    private val goal = RemoteMessage.Builder("push@fcm.googleapis.com")
        .addData("from", "")
        .addData("", "5001")
        .addData("id", "5001")
        .addData("topic", "goal")
        .addData("event_id", "7")
        .addData("header", "Home 1 - 0 Away")
        .addData("body", "Goal! Striker 12'")
        .build()

    @Test
    fun aGoalIsShownOnTheGoalChannel() {
        service.onMessageReceived(goal)

        // The notification is looked up under the match id, 5001, which is its notification id.
        val shown = notifications.getNotification(5001)
        assertEquals(ForzaNotificationChannel.GOAL.id, shown.channelId)
        assertEquals("Home 1 - 0 Away", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Goal! Striker 12'", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // Two actions; the last test picks the mute action out of these.
        assertEquals(2, shown.actions.size)
    }

    @Test
    fun aMutedMatchShowsNone() {
        // The mute is stored before the push arrives, so the service posts nothing at all.
        SettingsHelper.muteMatch(app, 5001L, "Home - Away")

        service.onMessageReceived(goal)

        assertEquals(0, notifications.size())
    }

    @Test
    fun mutingTheMatchFromItsNotificationShowsTheMutedIcon() {
        service.onMessageReceived(goal)
        val goalShown = notifications.getNotification(5001)
        // Picks the action whose PendingIntent carries the MUTE action id; single fails if there
        // is none or more than one.
        val mute = goalShown.actions
            .map { shadowOf(it.actionIntent).savedIntent }
            .single { it.action == ForzaNotificationIntentBuilder.ForzaAction.MUTE.id }

        Robolectric.buildService(NotificationActionService::class.java, mute).create().startCommand(0, 1)
        // The replacement does not appear at once, so the test polls up to 200 times, 50 ms apart
        // (about ten seconds), for a new Notification object under id 5001, idling the main looper
        // each round.
        var waits = 0
        while (notifications.getNotification(5001) === goalShown && waits++ < 200) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }

        // Reading id 5001 again gives the replacement, whose small icon is the muted drawable.
        assertEquals(R.drawable.ic_notifications_muted, notifications.getNotification(5001).smallIcon.resId)
    }
}
