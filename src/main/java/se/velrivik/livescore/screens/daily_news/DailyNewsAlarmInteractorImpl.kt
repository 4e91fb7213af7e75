/*
 * Schedules, cancels and detects a repeating daily broadcast to DailyNewsAlarmReceiver through
 * AlarmManager. All three operations build the same broadcast PendingIntent, with request code 0
 * and the same intent, so the system treats them as one entry. isAlarmActive only asks whether
 * that PendingIntent still exists.
 */
package se.velrivik.livescore.screens.daily_news

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit
import se.velrivik.livescore.time.TimeProvider

class DailyNewsAlarmInteractorImpl(
    private val timeProvider: TimeProvider,
    private val context: Context
) : DailyNewsAlarmInteractor {
    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    private val alarmIntent = Intent(context, DailyNewsAlarmReceiver::class.java)

    /**
     * withHour(8) followed by truncating to hours clears the minutes and seconds. For example, at
     * 09:30 this gives 08:00 today, which is already past, so addOneDayIfNecessary moves it to
     * 08:00 tomorrow.
     */
    private fun activateRecurringAlarm() {
        // Daily at 08:00, starting tomorrow if that time has already passed today
        val initialTime = timeProvider.nowZonedDateTime()
            .withHour(8)
            .truncatedTo(ChronoUnit.HOURS)
            .addOneDayIfNecessary()
            .toInstant().toEpochMilli()

        alarmManager.setInexactRepeating(
            AlarmManager.RTC_WAKEUP,
            initialTime,
            AlarmManager.INTERVAL_DAY,
            getPendingIntent()
        )
    }

    private fun ZonedDateTime.addOneDayIfNecessary(): ZonedDateTime {
        return if (isBefore(timeProvider.nowZonedDateTime())) plusDays(1L) else this
    }

    private fun getPendingIntent(): PendingIntent = PendingIntent.getBroadcast(
        context,
        0,
        alarmIntent,
        PendingIntent.FLAG_IMMUTABLE
    )

    override fun activateAlarm() {
        activateRecurringAlarm()
    }

    override fun deactivateAlarm() {
        // Cancelling the PendingIntent itself, not only the alarm, makes the FLAG_NO_CREATE lookup
        // in isAlarmActive return null afterwards.
        alarmManager.cancel(getPendingIntent())
        getPendingIntent().cancel()
    }

    override fun isAlarmActive() = PendingIntent.getBroadcast(
        context,
        0,
        alarmIntent,
        PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
    ) != null
}
