/*
 * Fetches home matches from the API and maps each entity's match list to domain matches, using the
 * response's base URL and image templates. Id lists are sent comma-joined, or as null when they
 * are empty. Failures come out as error results instead of stream errors. HTTP errors and other
 * non-IO errors are reported to analytics; IO errors are not.
 */
package se.velrivik.livescore.screens.home.datasource

import io.reactivex.Observable
import java.io.IOException
import logging.Logger
import retrofit2.HttpException
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NetworkError
import se.velrivik.livescore.multiball.api.MultiballService
import se.velrivik.livescore.multiball.api.model.mappers.toDomain
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.home.model.MatchesNetworkResult

class NetworkDataSourceImpl(
    private val analyticsEngine: AnalyticsEngine,
    private val api: MultiballService,
    private val schedulers: SchedulersFactory
) : NetworkDataSource {

    override fun getMatchesForHome(teamIds: List<Long>, playerIds: List<Long>): Observable<MatchesNetworkResult> {

        // Ids [3, 7] are sent as "3,7". An empty list is sent as null, not as an empty string.
        return api.getMatchesForHome(
            teamIds = teamIds.orNull()?.joinToString(separator = ","),
            playerIds = playerIds.orNull()?.joinToString(separator = ",")
        )
            .subscribeOn(schedulers.io())
            .map<MatchesNetworkResult> { response ->

                MatchesNetworkResult.Success(
                    teamsMatches = response.home.teamMatches.map { (entityId, matches) ->
                        entityId to matches.toDomain(
                            baseUrl = response.urlTemplates.baseUrl,
                            templates = response.urlTemplates.imageTemplates
                        )
                    }.toMap(),

                    playersMatches = response.home.playerMatches.map { (entityId, matches) ->
                        entityId to matches.toDomain(
                            templates = response.urlTemplates.imageTemplates,
                            baseUrl = response.urlTemplates.baseUrl
                        )
                    }.toMap()
                )
            }
            .processErrorState()
            .doOnNext { Logger.d("getMatchesForHome() - final result: ${it.javaClass}") }
    }

    /**
     * Applied after the map, so an exception thrown while mapping the response also becomes an
     * error result (Unknown unless it is an HTTP or IO exception). The stream then completes with
     * that single item.
     */
    private fun Observable<MatchesNetworkResult>.processErrorState(): Observable<MatchesNetworkResult> {
        return onErrorReturn { error ->
            return@onErrorReturn when (error) {
                is HttpException -> {
                    analyticsEngine.track(NetworkError(error))
                    MatchesNetworkResult.Error.Http(error)
                }
                is IOException -> {
                    // IO failures are returned without an analytics event.
                    MatchesNetworkResult.Error.Io(error)
                }
                else -> {
                    analyticsEngine.track(NetworkError(error))
                    MatchesNetworkResult.Error.Unknown(error)
                }
            }
        }
    }

    private fun List<Long>.orNull(): List<Long>? {
        // ifEmpty substitutes null only for an empty list. Any other list is returned unchanged.
        return this.ifEmpty { null }
    }
}
