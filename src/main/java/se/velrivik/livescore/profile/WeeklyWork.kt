/*
 * Runs the weekly background job: it posts the weekly notification and sets the stored
 * weekly-update count to 1. Its dependency container is built lazily. It extends the container of
 * the first KodeinAware context found by walking the ContextWrapper chain. If none is found, it
 * falls back to the application context. Notification content and the builder extension come from
 * the sibling notification file.
 */
package se.velrivik.livescore.profile

import android.content.Context
import android.content.ContextWrapper
import androidx.work.Worker
import androidx.work.WorkerParameters
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.erased.instance
import se.velrivik.livescore.notifications.core.ForzaNotificationChannel
import se.velrivik.livescore.notifications.core.NotificationInteractor
import se.velrivik.livescore.profile.model.BadgePrefs

class WeeklyWork(
    val context: Context,
    params: WorkerParameters
) : Worker(context, params), KodeinAware {

	/**
	 * Kodein.lazy defers this block until the first injected value is read, so the context walk
	 * happens then, not in the constructor.
	 */
	override val kodein: Kodein = run {
		val applicationContext: Context? = context.applicationContext
		val self: KodeinAware = this
		Kodein.lazy {
			if (applicationContext != null) {
				// Nearest KodeinAware in the context chain other than this worker, else the application's
				var current: Context? = context
				var parent: Kodein? = null
				while (current != null) {
					if (current != self && current is KodeinAware) {
						parent = current.kodein
						break
					}
					current = (current as? ContextWrapper)?.baseContext
				}
				// If no KodeinAware wrapper turns up, the application context is cast directly, so
				// it must be KodeinAware here.
				extend(parent ?: (context.applicationContext as KodeinAware).kodein)
			}
		}
	}

	private val notificationInteractor: NotificationInteractor by instance()

	override fun doWork(): Result {
		// The count is reset to exactly 1 on every run rather than incremented, and commit writes
		// it synchronously before the notification is shown.
		BadgePrefs.Impl(context).weeklyUpdates = 1

		// A fixed id means each run replaces the previous weekly notification instead of stacking
		// a new one.
		notificationInteractor.notify(
			WEEKLY_NOTIFICATION_ID,
			notificationContent.compat(context, ForzaNotificationChannel.WEEKLY.id)
		)
		return Result.success()
	}

	companion object {
		const val WEEKLY_WORK_LIMIT = 8
	}
}
