/*
 * Fetches the matches for a date from the Multiball API on the IO scheduler and turns the reply
 * into a stream of MatchesNetworkResult. A successful reply becomes Success holding domain
 * matches. Any failure becomes an Error subtype emitted as a value, so the stream does not end
 * with an error. Each emitted result is logged.
 */
package se.velrivik.livescore.screens.match_list.datasource

import io.reactivex.Observable
import java.io.IOException
import logging.Logger
import retrofit2.HttpException
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NetworkError
import se.velrivik.livescore.multiball.api.MultiballService
import se.velrivik.livescore.multiball.api.model.mappers.toDomain
import se.velrivik.livescore.multiball.api.model.response.MatchResponse
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.match_list.repository.MatchesNetworkResult
import se.velrivik.livescore.time.TimeProvider

class NetworkDataSourceImpl(
    private val analyticsEngine: AnalyticsEngine,
    private val api: MultiballService,
    private val schedulers: SchedulersFactory,
    private val timeProvider: TimeProvider,
) : NetworkDataSource {

    /**
     * HTTP and unrecognised failures are reported to analytics, while IOException is only wrapped.
     * onErrorReturn emits that one value and then completes.
     */
    private fun Observable<MatchesNetworkResult>.processErrorState(): Observable<MatchesNetworkResult> = onErrorReturn { error ->
        when (error) {
            is HttpException -> {
                analyticsEngine.track(NetworkError(error))
                MatchesNetworkResult.Error.Http(error)
            }
            is IOException -> MatchesNetworkResult.Error.Io(error)
            else -> {
                analyticsEngine.track(NetworkError(error))
                MatchesNetworkResult.Error.Unknown(error)
            }
        }
    }

    /**
     * The explicit type argument on map widens Success to MatchesNetworkResult, so onErrorReturn
     * can emit Error values in the same stream.
     */
    override fun getMatches(date: String): Observable<MatchesNetworkResult> =
        api.getMatches(date, timeProvider.utcOffsetInMinutes())
            .subscribeOn(schedulers.io())
            .map<MatchesNetworkResult>(::mapLiveScoreModel)
            .processErrorState()
            .doOnNext { result -> Logger.log("getMatches() - final result: ${result.javaClass}") }

    /**
     * Every item is mapped with the base URL and image templates of the same response, and
     * tvListingsCount is passed through. An empty data list gives a Success with no matches.
     */
    private fun mapLiveScoreModel(raw: MatchResponse) = raw
        .data
        .map { it.toDomain(raw.urlTemplates.baseUrl, raw.urlTemplates.imageTemplates) }
        .let { data -> MatchesNetworkResult.Success(data, raw.tvListingsCount) }
}
