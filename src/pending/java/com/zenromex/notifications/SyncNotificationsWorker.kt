/*
 * Background worker that runs a SyncNotificationsTask through runWithSentry under the name
 * "sync_notifications" and returns that call's result.
 */
package com.zenromex.notifications

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import unnamed.SyncNotificationsTask
import unnamed.runWithSentry

internal class SyncNotificationsWorker(
    context: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): Result = this.runWithSentry("sync_notifications", SyncNotificationsTask(1, null))
}
