/*
 * Schedules a one-time refresh of followed tournaments through WorkManager whenever this update
 * callback runs, registering it as unique named work so repeated calls leave a single request.
 */
package se.velrivik.livescore.application_update.followed_tournaments_update

import android.app.Application

import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager

import se.velrivik.livescore.core.application.ApplicationUpdateCallback

class FollowedTournamentsUpdateApplicationUpdateCallback(
    private val workManagerProvider: () -> WorkManager
) : ApplicationUpdateCallback {

    override val fromVersionCode: Int = 548

    /**
     * Resolved through the provider on each access, not stored at construction.
     */
    private val workManager: WorkManager
        get() = workManagerProvider()

    override suspend fun onApplicationUpdated(application: Application) {
        val updateWorkRequest = FollowedTournamentsUpdateWorker.createUpdateOneTimeWorkRequest()
        // REPLACE cancels any existing work under this name before enqueuing the new request.
        workManager.enqueueUniqueWork(
            WORKER_NAME,
            ExistingWorkPolicy.REPLACE,
            updateWorkRequest
        )
    }

    companion object {
        private const val WORKER_NAME = "followed_tournaments_update"
    }
}
