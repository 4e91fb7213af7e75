/*
 * Background job that adds one hard-coded tournament to the user's followed tournaments if it is
 * not already there. doWork reads the followed tournaments from the DAO. Only if the tournament is
 * missing does it fetch it from the Rx-based API, map it to the domain model and await the add.
 * Any exception goes through trackError and turns into a retry, which WorkManager schedules with
 * the backoff set by the companion's request builder.
 */
package se.velrivik.livescore.application_update.follow_world_cup

import android.content.Context

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await

import retrofit2.HttpException

import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NetworkError
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.analytics.events.crashlytics.follow_world_cup.FollowWorldCupSuccess
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.multiball.api.MultiballService
import se.velrivik.livescore.multiball.api.model.mappers.mapToDomain
import se.velrivik.livescore.multiball.persistence.core.database.dao.TournamentDao
import se.velrivik.livescore.multiball.persistence.core.database.data_source.FollowedItemsDataSource

import timber.log.Timber

import java.io.IOException
import java.util.concurrent.TimeUnit

class FollowWorldCupWorker(
    appContext: Context, params: WorkerParameters,
    private val tournamentDao: TournamentDao,
    private val multiballDataSource: MultiballService,
    private val analyticsEngine: AnalyticsEngine,
    private val buildInfo: BuildInfo,
    private val followedItemsDataSource: FollowedItemsDataSource,
) : CoroutineWorker(appContext, params) {

    companion object {

        /**
         * Needs a connected network and retries with exponential backoff starting at one minute,
         * so successive retries wait roughly 1, 2, then 4 minutes.
         */
        fun createUpdateOneTimeWorkRequest(): OneTimeWorkRequest {
            return OneTimeWorkRequestBuilder<FollowWorldCupWorker>()
                .setConstraints(updateConstraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1, TimeUnit.MINUTES)
                .build()
        }

        /**
         * Built lazily once and shared by every request the companion creates.
         */
        private val updateConstraints: Constraints by lazy {
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
        }
    }

    private fun trackError(e: Throwable) {
        Timber.d(e)
        // HTTP errors are reported as network errors. IOExceptions are only logged, and any other
        // type is reported as non-fatal in release builds.
        when (e) {
            is HttpException -> analyticsEngine.track(NetworkError(e))
            is IOException -> Unit
            else -> {
                // doWork calls this from its catch block, so the rethrow in debug builds escapes
                // doWork instead of producing Result.retry.
                if (buildInfo.isDebug) {
                    throw e
                } else {
                    analyticsEngine.track(NonFatalError(e))
                }
            }
        }
    }

    private fun trackResultSuccess() {
        // Success is reported to analytics only in non-debug builds.
        if (buildInfo.isDebug) return
        analyticsEngine.track(FollowWorldCupSuccess())
    }

    override suspend fun doWork(): Result {
        return try {
            val worldCupId = 429L

            // Keyed by id so that the check below is a map lookup; if ids repeat, associateBy
            // keeps the last entry.
            val followedTournamentById = tournamentDao.getFollowedTournaments()
                .associateBy { it.id }
            if (followedTournamentById.containsKey(worldCupId).not()) {
                // first() takes the first emission of the fetch, and await suspends until the
                // returned Rx source finishes, so errors from fetching, mapping or saving all land
                // in the catch below.
                followedItemsDataSource.addFollowedTournament(
                    multiballDataSource.getTournamentById(worldCupId).asFlow().first().mapToDomain()
                ).await()
            }

            trackResultSuccess()
            Result.success()
        } catch (e: Exception) {
            trackError(e)
            Result.retry()
        }
    }
}
