/*
 * Background worker that runs a WorkerTask through runWithSentry under the name "check_pulse" and
 * returns that call's result.
 */
package com.zenromex.notifications

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import unnamed.WorkerTask
import unnamed.runWithSentry

internal class CheckPulseWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): Result = runWithSentry("check_pulse", WorkerTask(this, null, 1))
}
