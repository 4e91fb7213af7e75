/*
 * Fetches a date's matches from the remote service on the IO scheduler and maps each item to a
 * domain match using the response's base URL and image templates. Any failure is reported to
 * analytics and turned into a typed error result, so the stream ends with an error item instead of
 * onError.
 */
package se.velrivik.livescore.screens.calendar.datasource

import io.reactivex.Observable
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NetworkError
import se.velrivik.livescore.multiball.api.MultiballService
import se.velrivik.livescore.multiball.api.model.mappers.toDomain
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.calendar.repository.MatchesNetworkResult
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException

internal class NetworkDataSourceImpl(
    private val analyticsEngine: AnalyticsEngine,
    private val api: MultiballService,
    private val schedulers: SchedulersFactory
) : NetworkDataSource {

    override fun getMatches(date: String): Observable<MatchesNetworkResult> =
        api.getMatches(date = date)
            .subscribeOn(schedulers.io())
            .map<MatchesNetworkResult> {
                MatchesNetworkResult.Success(
                    it.data.map { match ->
                        match.toDomain(
                            it.urlTemplates.baseUrl,
                            it.urlTemplates.imageTemplates
                        )
                    }
                )
            }.processErrorState()
            .doOnNext { Timber.d("getMatches() - final result: ${it::class.java}") }

    private fun Observable<MatchesNetworkResult>.processErrorState(): Observable<MatchesNetworkResult> {
        return onErrorReturn { cause ->
            analyticsEngine.track(NetworkError(cause))
            // HTTP status failures become Http, I/O failures become Io, and anything else,
            // including exceptions thrown while mapping above, becomes Unknown.
            when (cause) {
                is HttpException -> MatchesNetworkResult.Error.Http(cause)
                is IOException -> MatchesNetworkResult.Error.Io(cause)
                else -> MatchesNetworkResult.Error.Unknown(cause)
            }
        }
    }
}
