/*
 * Schedules, observes and cancels the weekly notification work, and builds the notification it
 * shows. A one-time job can be delayed until the next Tuesday at noon. A separate periodic job,
 * enqueued under its own unique name, repeats every 7 days. The query, observe and cancel helpers
 * refer to the work only by those unique names, so the name strings must stay in sync. One shared
 * deep-link intent opens the profile tab. Every notification built here wraps that intent in a
 * PendingIntent.
 */
package se.velrivik.livescore.profile

import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.toPublisher
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import io.reactivex.Flowable
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.temporal.TemporalAdjusters
import se.velrivik.livescore.deeplinking.deeplink.DeepLinkSource
import se.velrivik.livescore.utils.tracking.Value
import java.util.concurrent.TimeUnit

internal const val WEEKLY_NOTIFICATION_ID = -1406387553
private val scheduleDayOfWeek = DayOfWeek.TUESDAY
private val scheduleTime = LocalTime.of(12, 0)

internal val notificationContent = NotificationContent(
	titleId = R.string.k0,
	textId = R.string.j0,
	iconId = R.drawable.e
)

/**
 * A single Intent instance is shared by every built notification, so changing its extras or flags
 * affects all of them.
 */
private val openProfileIntent =
	Intent(
		Intent.ACTION_VIEW,
		Uri.parse("exampleapp://switch_tab?source=" + DeepLinkSource.WEEKLY_PUSH.remoteName)
	).apply {
		putExtra("intent_extra_referral", Value.PUSH_NOTIFICATION.value)
		flags = FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TASK
	}

internal fun scheduleWeeklyNotification(context: Context) {
	// 7 days is the repeat interval; no initial delay is set here, so the first run follows
	// WorkManager's own scheduling.
	val weeklyRequest = PeriodicWorkRequestBuilder<WeeklyWork>(
		7,
		TimeUnit.DAYS
	)
		.build()

	WorkManager
		.getInstance(context)
		.enqueueUniquePeriodicWork(
			"WeeklyNotification_WeeklyWork_NAME",
			ExistingPeriodicWorkPolicy.KEEP,
			weeklyRequest
		)
}

fun Context.scheduleNotificationOnTuesday() {
	val zone = ZoneId.systemDefault()
	// TemporalAdjusters.next is strictly after today, so calling this on a Tuesday targets the
	// Tuesday a week later. The UTC offset is taken at the current instant, not at the target
	// date.
	val nextTuesdayNoon = LocalDate.now(ZoneId.systemDefault())
		.with(TemporalAdjusters.next(scheduleDayOfWeek))
		.atTime(scheduleTime)
		.toEpochSecond(zone.rules.getOffset(Instant.now()))
	// The delay is the target epoch time minus now, in milliseconds; for example, on Monday at
	// 12:00 local time it is 86,400,000.
	val delay = TimeUnit.SECONDS.toMillis(nextTuesdayNoon) - System.currentTimeMillis()

	val initialWorkRequest = OneTimeWorkRequestBuilder<InitialWork>()
		.setInitialDelay(delay, TimeUnit.MILLISECONDS)
		.build()
	WorkManager.getInstance(this)
		.enqueueUniqueWork(
			/* uniqueWorkName = */ "WeeklyNotification_InitialWork_NAME",
			/* existingWorkPolicy = */ ExistingWorkPolicy.REPLACE,
			/* work = */ initialWorkRequest
		)
}

@SuppressLint("CheckResult")
fun Context.weeklyWork(): Flowable<List<WorkInfo>> {
	val data = WorkManager.getInstance(this)
		.getWorkInfosForUniqueWorkLiveData("WeeklyNotification_WeeklyWork_NAME")
	// The receiver must also be a LifecycleOwner, such as an activity, or the cast throws; updates
	// stop following that lifecycle.
	return Flowable.fromPublisher(data.toPublisher(this as LifecycleOwner))
}

fun Context.clearScheduledWorks() {
	val wm = WorkManager.getInstance(this)
	wm.cancelUniqueWork("WeeklyNotification_InitialWork_NAME")
	wm.cancelUniqueWork("WeeklyNotification_WeeklyWork_NAME")
}

fun Context.isWeeklyNotificationEnqueued(): Boolean {
	return WorkManager.getInstance(this)
		.getWorkInfosForUniqueWork("WeeklyNotification_WeeklyWork_NAME").get()
		.any { it.state == WorkInfo.State.ENQUEUED }
}

fun getOpenProfileIntent() = openProfileIntent

fun Context.cancelWeeklyNotification() {
	NotificationManagerCompat.from(this).cancel(WEEKLY_NOTIFICATION_ID)
}

internal fun NotificationContent.compat(context: Context, channelId: String): Notification {
	// The task stack holds only the profile deep-link intent, so back navigation leaves the app.
	val pendingIntent = TaskStackBuilder.create(context).run {
		addNextIntent(openProfileIntent)
		// From Android 12, a PendingIntent must state its mutability, so FLAG_IMMUTABLE is added
		// only on those versions.
		if (SDK_INT >= Build.VERSION_CODES.S) {
			getPendingIntent(
				/* requestCode = */ 0,
				/* flags= */ FLAG_IMMUTABLE or FLAG_UPDATE_CURRENT
			)
		} else {
			getPendingIntent(
				/* requestCode = */ 0,
				/* flags= */ FLAG_UPDATE_CURRENT
			)
		}
	}
	return NotificationCompat.Builder(context, channelId)
		.setContentTitle(context.getString(titleId))
		.setContentText(context.getString(textId))
		.setSmallIcon(iconId)
		.setContentIntent(pendingIntent)
		.build()
}

private fun NotificationChannelInfo.compat(context: Context): NotificationChannelCompat {
	// The channel id and importance come from the receiver, and the name is resolved from a string
	// resource.
	return NotificationChannelCompat.Builder(id, importance)
		.setName(context.getString(nameId))
		.build()
}
