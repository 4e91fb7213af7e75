/*
 * Background WorkManager job that waits three seconds, then sends the user's id, notification
 * settings and subscriptions to a sync source and turns the Boolean outcome into success or retry.
 */
package com.zenromex.user

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Result
import androidx.work.WorkerParameters
import app.appComponent
import com.google.protobuf.u
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import notifications.createSyncSource

class SyncNotificationsWorker(
    context: Context, workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams) {
    /**
     * Lazy, so appComponent() runs at most once per worker instance, on first use in doWork.
     */
    private val lazyDataStore = lazy { appComponent() }

    override suspend fun doWork(): Result {
        delay(3.seconds)

        val settings = lazyDataStore.value.u()
        val source = lazyDataStore.value.createSyncSource()

        val user = settings.user
        val result = withContext(Dispatchers.IO) {
            source.syncNotifications(user.id, user.notificationSettings, user.subscriptions)
        }

        return when (result) {
            true ->
                lazyDataStore.value.dataStore().update { settings.user.notificationSettings }.let { Result.success() }
            // On false nothing is written, and WorkManager reschedules the job under its retry
            // policy.
            false -> Result.retry()
        }
    }
}
