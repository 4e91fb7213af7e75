/*
 * A WorkManager worker runs scheduleWeeklyNotification with its own context. It reports success
 * whenever that call returns, so WorkManager does not retry the work.
 */
package se.velrivik.livescore.profile

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * Schedules the weekly notification.
 */

internal class InitialWork(val context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        scheduleWeeklyNotification(context)
        return Result.success()
    }

    companion object
}
