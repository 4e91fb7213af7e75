/*
 * Background worker that runs a WorkerTask through runWithSentry under the name "on_new_token" and
 * returns that call's result unchanged.
 */
package com.zenromex.notifications

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import unnamed.WorkerTask
import unnamed.runWithSentry

internal class OnNewTokenWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): androidx.work.ListenableWorker.Result =
        runWithSentry("on_new_token", WorkerTask(this, null, 8))
}
