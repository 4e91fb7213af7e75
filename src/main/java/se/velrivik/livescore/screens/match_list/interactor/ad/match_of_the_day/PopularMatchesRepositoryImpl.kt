/*
 * Fetches popular match IDs for a date and the device's UTC offset, running the request on the io
 * scheduler. The API answers with an Either of NetworkError or a body, which is mapped to an
 * Either of Throwable or a list of IDs. An empty list becomes a NoPopularMatchesException Left, so
 * a Right always holds at least one ID. Network failures are logged, and tracked when they are not
 * I/O, before their inner error is returned as Left.
 */
package se.velrivik.livescore.screens.match_list.interactor.ad.match_of_the_day

import arrow.core.Either
import io.reactivex.Single
import logging.Logger
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.multiball.api.MultiballService
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.network.NetworkError

class PopularMatchesRepositoryImpl(
    private val api: MultiballService,
    private val schedulers: SchedulersFactory,
    private val analyticsEngine: AnalyticsEngine,
    private val timeProvider: TimeProvider
) : PopularMatchesRepository {

    private fun logError(error: NetworkError) {
        // I/O errors are only logged, not reported to analytics
        if (error !is NetworkError.Io) {
            analyticsEngine.track(se.velrivik.livescore.analytics.events.crashlytics.NetworkError(error.error))
        }
        Logger.d(error.error)
    }

    override fun getPopularMatchIds(date: String): Single<Either<Throwable, List<Long>>> {
        return api
            .getPopularMatchIds(date, timeProvider.utcOffsetInMinutes())
            .subscribeOn(schedulers.io())
            .map { response ->
                when (response) {
                    is Either.Right -> {
                        val matchIds = response.b.matchIds
                        if (matchIds.isNotEmpty()) {
                            Either.right(matchIds)
                        } else {
                            Either.left(NoPopularMatchesException(date))
                        }
                    }
                    is Either.Left -> {
                        // Logging runs inside map, so it happens again on every subscription that
                        // gets an error.
                        logError(response.a)
                        Either.left(response.a.error)
                    }
                }
            }
    }
}
