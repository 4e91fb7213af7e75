/*
 * Background worker that runs a WorkerTask through runWithSentry under the name
 * "cleanup_notifications" and returns that call's result unchanged.
 */
package com.zenromex.notifications

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import unnamed.WorkerTask
import unnamed.runWithSentry

internal class CleanupNotificationsWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): Result = runWithSentry("cleanup_notifications", WorkerTask(this, null, 2))
}
