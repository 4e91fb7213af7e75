/*
 * On update, schedules a one-time background job through WorkManager that makes sure a tournament
 * is followed. The work is queued under a fixed unique name with REPLACE, so any pending or
 * running job with that name is cancelled and replaced.
 */
package se.velrivik.livescore.application_update.follow_world_cup

import android.app.Application

import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager

import se.velrivik.livescore.core.application.ApplicationUpdateCallback

class FollowWorldCupApplicationUpdateCallback(
    private val workManagerProvider: () -> WorkManager,
) : ApplicationUpdateCallback {

    override val fromVersionCode = 579

    /**
     * Gets the instance from the provider on each access instead of holding it, so WorkManager is
     * fetched only when the callback runs.
     */
    private val workManager: WorkManager
        get() = workManagerProvider()

    override suspend fun onApplicationUpdated(application: Application) {
        workManager.enqueueUniqueWork(
            "follow_world_cup",
            ExistingWorkPolicy.REPLACE,
            FollowWorldCupWorker.createUpdateOneTimeWorkRequest()
        )
    }
}
