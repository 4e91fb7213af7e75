/*
 * Schedules the daily news alarm through DailyNewsAlarmInteractorImpl on Robolectric's alarm
 * manager, fires its pending intent and reads the one notification that follows. The
 * notification's content intent is followed through the deep-link screen to the navigation screen,
 * or to the start screen while the multiball migration is pending. The migration status is set in
 * the container's MigrationSettings before each ring. A time provider with a fixed zoned now
 * checks when the first alarm falls.
 */
package se.velrivik.livescore.screens.daily_news

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.StubServer
import se.velrivik.livescore.activities.StartActivity
import se.velrivik.livescore.multiball.persistence.migration_settings.MigrationSettings
import se.velrivik.livescore.multiball.persistence.migration_settings.MigrationStatus
import se.velrivik.livescore.nike_tab.NikeTabFragment
import se.velrivik.livescore.notifications.core.ForzaNotificationChannel
import se.velrivik.livescore.screens.deeplinking.DeeplinkActivity
import se.velrivik.livescore.screens.navigation.NavigationActivity
import se.velrivik.livescore.time.TimeProvider

/**
 * The daily news alarm as DailyNewsAlarmInteractorImpl sets it: its broadcast reaches the manifest's
 * DailyNewsAlarmReceiver, whose notification opens the news tab through the deep-link entry (the
 * navigation screen's tabs load from the local server stand-in).
 */
@RunWith(RobolectricTestRunner::class)
class DailyNewsAlarmTest {

    companion object {
        @ClassRule
        @JvmField
        val server = StubServer()
    }

    private val app = RuntimeEnvironment.getApplication() as ForzaApplication
    /**
     * Shadows of the application's alarm and notification managers, read after the alarm is set
     * and rung.
     */
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
    private val realTime = app.kodein.direct.instance<TimeProvider>()

    /**
     * Delegates every call to the real provider except nowZonedDateTime, which returns the given
     * time.
     */
    private fun at(now: ZonedDateTime) = object : TimeProvider by realTime {
        override fun nowZonedDateTime() = now
    }

    /**
     * Sets the alarm with the real clock and sends the scheduled alarm's pending intent. It then
     * idles the main looper so the broadcast is received and the notification posted.
     */
    private fun ringAlarm() {
        DailyNewsAlarmInteractorImpl(realTime, app).activateAlarm()
        alarms.peekNextScheduledAlarm()!!.operation!!.send()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theAlarmsNotificationOpensTheNewsTab() {
        app.kodein.direct.instance<MigrationSettings>().setMultiballMigrationNotNeeded()

        ringAlarm()

        // Exactly one notification must be posted.
        val shown = notifications.allNotifications.single()
        assertEquals(ForzaNotificationChannel.DAILY_NEWS.id, shown.channelId)
        assertEquals("Daily news", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())

        // The intent that the notification's content PendingIntent would send.
        val link = shadowOf(shown.contentIntent).savedIntent
        assertEquals(DeeplinkActivity::class.java.name, app.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        // Only create is run; the deep-link screen starts the next screen from there.
        val entry = Robolectric.buildActivity(DeeplinkActivity::class.java, Intent(link)).create().get()
        val next = shadowOf(entry).nextStartedActivity
        assertEquals(NavigationActivity::class.java.name, next.component?.className)

        val navigation = Robolectric.buildActivity(NavigationActivity::class.java, next).setup().get()
        ShadowLooper.idleMainLooper()
        // Exactly one fragment is visible, and it is the news tab.
        assertTrue(navigation.supportFragmentManager.fragments.single { it.isVisible } is NikeTabFragment)
    }

    @Test
    fun whileTheMigrationIsPendingItsNotificationOpensTheStartScreen() {
        // A pending migration changes where the notification leads.
        app.kodein.direct.instance<MigrationSettings>().multiballMigrationStatus = MigrationStatus.NotMigrated

        ringAlarm()

        val opens = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        assertEquals(StartActivity::class.java.name, opens.component?.className)
    }

    @Test
    fun theFirstAlarmIsTheNextEightOClock() {
        val zone = ZoneId.of("Europe/Stockholm")
        // 07:40 is before eight o'clock and 09:15 is after it.
        val before = ZonedDateTime.of(2026, 3, 2, 7, 40, 0, 0, zone)
        val after = ZonedDateTime.of(2026, 3, 2, 9, 15, 0, 0, zone)

        DailyNewsAlarmInteractorImpl(at(before), app).activateAlarm()
        // Before eight, the first alarm falls the same day at 08:00:00, since before already has
        // zero seconds and nanos.
        assertEquals(before.withHour(8).withMinute(0).toInstant().toEpochMilli(), alarms.peekNextScheduledAlarm()!!.triggerAtTime)
        // The alarm then repeats once a day.
        assertEquals(AlarmManager.INTERVAL_DAY, alarms.peekNextScheduledAlarm()!!.interval)

        DailyNewsAlarmInteractorImpl(at(after), app).activateAlarm()
        // After eight, the first alarm falls on the next day at 08:00:00.
        assertEquals(after.plusDays(1).withHour(8).withMinute(0).withSecond(0).toInstant().toEpochMilli(), alarms.peekNextScheduledAlarm()!!.triggerAtTime)
    }
}
