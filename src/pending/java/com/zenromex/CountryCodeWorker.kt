/*
 * Background worker whose doWork runs a CountryCodeTask through runWithSentry, under the name
 * "country_code", and returns that result.
 */
package com.zenromex

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import unnamed.CountryCodeTask
import unnamed.runWithSentry

internal class CountryCodeWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result = this.runWithSentry("country_code", CountryCodeTask(this, null, 0))
}
