/*
 * Refreshes the tournaments a user follows. It reads them from the DAO, fetches current data for
 * all their ids in one network call, and writes the matches back with each local priority kept.
 * Every exception ends in a retry, which uses the exponential backoff set by the companion's
 * request factory. Outcomes go to analytics together with the run attempt count. Debug builds skip
 * outcome analytics and rethrow unexpected errors.
 */
package se.velrivik.livescore.application_update.followed_tournaments_update

import android.content.Context

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters

import java.io.IOException
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.asFlow

import retrofit2.HttpException

import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NetworkError
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.analytics.events.crashlytics.followed_tournaments_update.FollowedTournamentsUpdateFailure
import se.velrivik.livescore.analytics.events.crashlytics.followed_tournaments_update.FollowedTournamentsUpdateSuccess
import se.velrivik.livescore.analytics.events.crashlytics.followed_tournaments_update.FollowedTournamentsUpdateSuccessAfterFailure
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.multiball.api.MultiballService
import se.velrivik.livescore.multiball.api.model.mappers.toDomain
import se.velrivik.livescore.multiball.persistence.core.database.dao.TournamentDao
import se.velrivik.livescore.multiball.persistence.core.database.mappers.toFollowedTournamentWithPriority

import timber.log.Timber

class FollowedTournamentsUpdateWorker(
    appContext: Context,
    params: WorkerParameters,
    private val tournamentDao: TournamentDao,
    private val multiballDataSource: MultiballService,
    private val analyticsEngine: AnalyticsEngine,
    private val buildInfo: BuildInfo
) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result =
        try {
            val localFollowedTournamentList =
                tournamentDao.getFollowedTournaments()
            // An empty list skips the network call but still counts as a success.
            if (localFollowedTournamentList.isNotEmpty()) {
                val localFollowedTournamentMap =
                    localFollowedTournamentList.associateBy { it.id }
                // Ids are joined by commas, so ids 3 and 7 become "3,7". Because the map is keyed
                // by id, a duplicated id appears only once.
                val localFollowedTournamentIdsQuery =
                    localFollowedTournamentMap.keys.joinToString(",")
                // Suspends until the converted Rx source emits its first value. A source that
                // completes without emitting makes first() throw, and that lands in the catch and
                // a retry.
                val newTournamentInfoSnapshot = multiballDataSource
                    .getTournaments(localFollowedTournamentIdsQuery)
                    .asFlow()
                    .first()
                // Remote entries whose id is not followed locally are dropped by mapNotNull.
                // Locally followed tournaments missing from the response get no updated entry.
                val updatedFollowedTournamentList = newTournamentInfoSnapshot
                    .tournaments
                    .mapNotNull { source ->
                        localFollowedTournamentMap[source.tournamentId]?.let { localEntity ->
                            source
                                .toDomain(
                                    newTournamentInfoSnapshot.urlTemplates.baseUrl,
                                    newTournamentInfoSnapshot.urlTemplates.templates
                                )
                                .toFollowedTournamentWithPriority(localEntity.localPriority)
                        }
                    }
                tournamentDao.updateFollowedTournaments(updatedFollowedTournamentList)
            }
            trackResultSuccess()
            Result.success()
        } catch (throwable: Exception) {
            // If trackError rethrows, the exception escapes doWork, so neither the failure
            // analytics nor the retry below run.
            trackError(throwable)
            trackResultFailure(throwable)
            Result.retry()
        }

    private fun trackError(throwable: Throwable) {
        Timber.d(throwable)
        // HTTP errors are tracked, I/O errors are only logged, and any other error crashes debug
        // builds or is tracked as non-fatal.
        when (throwable) {
            is HttpException -> analyticsEngine.track(NetworkError(throwable))
            is IOException -> Unit
            else -> if (buildInfo.isDebug) throw throwable
            else analyticsEngine.track(NonFatalError(throwable))
        }
    }

    private fun trackResultFailure(throwable: Throwable) {
        if (buildInfo.isDebug) return
        // runAttemptCount is 0 on the first run, so only a failure on the third run is reported;
        // failures on other runs send nothing.
        when (runAttemptCount) {
            MAX_RUN_ATTEMPT_ANALYTICS_WARNING ->
                analyticsEngine.track(
                    FollowedTournamentsUpdateFailure(throwable)
                )
        }
    }

    private fun trackResultSuccess() {
        if (buildInfo.isDebug) return
        when {
            // Runs 0 to 2 report a plain success, while a later run, such as count 4, reports a
            // success after failure with that count.
            runAttemptCount <= MAX_RUN_ATTEMPT_ANALYTICS_WARNING ->
                analyticsEngine.track(FollowedTournamentsUpdateSuccess())
            else -> analyticsEngine.track(FollowedTournamentsUpdateSuccessAfterFailure(runAttemptCount))
        }
    }

    companion object {
        private const val MAX_RUN_ATTEMPT_ANALYTICS_WARNING = 2

        /**
         * Shared by every request; work waits until a network connection is available.
         */
        private val updateConstraints by lazy {
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
        }

        /**
         * Retry delays start at one minute and grow exponentially.
         */
        fun createUpdateOneTimeWorkRequest(): OneTimeWorkRequest {
            return OneTimeWorkRequestBuilder<FollowedTournamentsUpdateWorker>()
                .setConstraints(updateConstraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1, TimeUnit.MINUTES)
                .build()
        }
    }
}
