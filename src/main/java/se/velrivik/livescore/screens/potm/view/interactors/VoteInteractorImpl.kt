/*
 * Casts a vote by reading the cached user ID, sending the vote through the repository, and then
 * saving the choice locally. Any failure along the way is reported and emitted as a Left. Reading
 * the current vote is passed straight to the repository.
 */
package se.velrivik.livescore.screens.potm.view.interactors

import arrow.core.Either
import io.reactivex.Observable
import io.reactivex.Single
import java.io.IOException
import retrofit2.HttpException
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NetworkError
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.multiball.persistence.data_settings.UserIdCache
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.potm.VoteResult
import se.velrivik.livescore.screens.potm.view.repository.PlayerOfTheMatchRepository
import timber.log.Timber

class VoteInteractorImpl(
    private val potmRepository: PlayerOfTheMatchRepository,
    private val schedulers: SchedulersFactory,
    private val analyticsEngine: AnalyticsEngine,
    private val strictErrors: Boolean,
    private val userIdCache: UserIdCache
) : VoteInteractor {
  /**
   * HTTP errors are reported as network errors and I/O errors are only logged. Anything else is
   * reported as non-fatal or, with strictErrors, rethrown. Because this runs inside onErrorReturn,
   * a rethrow makes the Single fail instead of emitting a Left.
   */
  private fun trackError(error: Throwable) {
    when (error) {
      is HttpException -> analyticsEngine.track(NetworkError(error))
      is IOException -> {
      }
      else -> {
        // In strict mode unexpected errors are rethrown instead of being reported
        if (strictErrors) throw error else analyticsEngine.track(NonFatalError(error))
      }
    }
    Timber.e(error)
  }

  override fun getCurrentVote(
      matchId: Long,
      ad: ForzaAd.WebViewAd.DefaultWebViewAd
  ): Observable<VoteResult> {
    return potmRepository.getVote(matchId)
  }

  override fun vote(matchId: Long, playerId: Long): Single<Either<Throwable, Unit>> {
    // A missing ID becomes an empty string, so the check below treats null and empty the same way.
    // The read runs on the io scheduler.
    return Single.fromCallable { userIdCache.id ?: "" }
        .subscribeOn(schedulers.io())
        .flatMap { userId ->
          if (userId.isEmpty()) {
            // Thrown inside flatMap, so it reaches onErrorReturn and comes out as a Left.
            throw RuntimeException("User ID is null while attempting to vote for POTM.")
          }
          // Fails if the server stream completes empty or emits more than once. The local store
          // below runs only after exactly one response.
          potmRepository.castVote(userId, matchId, playerId).singleOrError()
        }
        .flatMap { response ->
          potmRepository.storeVote(matchId, playerId)
              .toSingleDefault<Either<Throwable, Unit>>(Either.right(Unit))
        }
        .onErrorReturn {
          trackError(it)
          Either.left(it)
        }
  }
}
