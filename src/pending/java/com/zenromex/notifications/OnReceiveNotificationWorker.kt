/*
 * Worker that turns its input data into a PushNotification and hands it to
 * PushNotificationHandler. processNotification wraps the handling in runCatching. Any failure
 * other than cancellation goes to the notification context's exception handler. The success or
 * failure is then converted into a worker Result.
 */
package com.zenromex.notifications

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import unnamed.AppComponents
import unnamed.AppNotificationManager
import unnamed.NotificationContext
import unnamed.PushNotification
import unnamed.PushNotificationHandler
import unnamed.WorkerTask
import unnamed.runWithSentry
import unnamed.toWorkerResult
import java.util.concurrent.CancellationException

internal class OnReceiveNotificationWorker(
    context: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): Result = runWithSentry("on_receive_notification", WorkerTask(this, null, 9))

    /**
     * The notification context is created outside runCatching so its exception handler is still
     * available when the handling fails.
     */
    suspend fun processNotification(): Result {
        val notificationContext = NotificationContext(AppComponents.appComponent())
        val result = runCatching {
            // Every input value is turned into its string form, so an integer 5 becomes "5" in the
            // notification data.
            val data = inputData.keyValueMap.mapValues { v -> v.value.toString() }
            PushNotificationHandler.handlePushNotification(
                AppNotificationManager(this.applicationContext),
                applicationContext,
                notificationContext,
                PushNotification(data)
            )
            Unit
        }
        val error = result.exceptionOrNull()
        // Cancellation is expected when the worker is stopped and is not reported
        if (error != null && error !is CancellationException) {
            notificationContext.exceptionHandler.handleError(null, error)
        }
        // The result is converted even after an error was reported, so a failure still shows up in
        // the returned Result.
        return result.toWorkerResult()
    }
}
