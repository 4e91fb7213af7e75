/*
 * Schedules the background worker that refreshes team widgets under two unique work names. The
 * one-time request is replaced on every call, while the 24-hour periodic request is kept once it
 * has been enqueued. Both wait for a network connection and retry with exponential backoff
 * starting at one minute, and cancelAllUpdateWork stops both.
 */
package se.velrivik.livescore.team_widget.work

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import se.velrivik.livescore.utils.kotlin.unsafeLazy

class TeamWidgetWorkScheduler(
    private val workManagerProvider: () -> WorkManager,
) {

    companion object {

        private const val updateOneTimeWorkName = "team_widget_update_one_time"
        private const val updatePeriodicWorkName = "team_widget_update_periodic"

        private val updateConstraints: Constraints by lazy {
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
        }

        private fun createUpdateOneTimeWorkRequestBuilder(): OneTimeWorkRequest.Builder {
            return OneTimeWorkRequest.Builder(TeamWidgetUpdateWorker::class.java)
                .setConstraints(updateConstraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1, TimeUnit.MINUTES)
        }

        fun createUpdatePeriodicWorkRequestBuilder(): PeriodicWorkRequest.Builder {
            return PeriodicWorkRequest.Builder(TeamWidgetUpdateWorker::class.java, 24, TimeUnit.HOURS)
                .setConstraints(updateConstraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1, TimeUnit.MINUTES)
        }
    }

    /**
     * WorkManager is fetched through the provider on first use rather than when the scheduler is
     * constructed.
     */
    private val workManager: WorkManager by unsafeLazy { workManagerProvider() }

    fun cancelAllUpdateWork() {
        workManager.cancelUniqueWork(updateOneTimeWorkName)
        workManager.cancelUniqueWork(updatePeriodicWorkName)
    }

    /**
     * KEEP leaves an existing periodic chain untouched, so repeated calls neither duplicate it nor
     * restart its 24-hour period.
     */
    fun ensureUpdatePeriodicWork() {
        workManager.enqueueUniquePeriodicWork(
            /* uniqueWorkName = */ updatePeriodicWorkName,
            /* existingPeriodicWorkPolicy = */ ExistingPeriodicWorkPolicy.KEEP,
            /* work = */ createUpdatePeriodicWorkRequestBuilder().build(),
        )
    }

    /**
     * Runs as soon as the network constraint is met and replaces any earlier one-time request,
     * including a delayed one.
     */
    fun replaceUpdateOneTimeWork() {
        workManager.enqueueUniqueWork(
            /* uniqueWorkName = */ updateOneTimeWorkName,
            /* existingWorkPolicy = */ ExistingWorkPolicy.REPLACE,
            /* work = */ createUpdateOneTimeWorkRequestBuilder().build(),
        )
    }

    fun replaceUpdateOneTimeWork(startTimeInMs: Long) {
        // The delay is startTimeInMs minus the current time. A start 90,000 ms ahead waits 90
        // seconds, while a start now or in the past gets no delay and runs like the overload
        // above.
        workManager.enqueueUniqueWork(
            /* uniqueWorkName = */ updateOneTimeWorkName,
            /* existingWorkPolicy = */ ExistingWorkPolicy.REPLACE,
            /* work = */ createUpdateOneTimeWorkRequestBuilder().also {
                (startTimeInMs - System.currentTimeMillis()).takeIf { it > 0 }?.let { timeoutInMs ->
                    it.setInitialDelay(timeoutInMs, TimeUnit.MILLISECONDS)
                }
            }.build(),
        )
    }
}
