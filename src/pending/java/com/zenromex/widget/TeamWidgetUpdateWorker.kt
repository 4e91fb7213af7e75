/*
 * Background WorkManager job that refreshes team widgets on the IO dispatcher and returns whatever
 * Result updateTeamWidgets() produces.
 */
package com.zenromex.widget

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TeamWidgetUpdateWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        updateTeamWidgets()
    }
}
