/*
 * Fetches a team's matches from the multiball service and turns them into a NearestMatchBundle.
 * The request is subscribed on the io scheduler. Each response is mapped to domain matches and
 * handed to getNearestMatches. Errors pass through trackError as a side effect and still reach the
 * subscriber, unless trackError throws first.
 */
package se.velrivik.livescore.team_widget.repository

import io.reactivex.Observable
import retrofit2.HttpException
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NetworkError
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.domain.NearestMatchBundle
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.multiball.api.MultiballService
import se.velrivik.livescore.multiball.api.model.mappers.toDomain
import se.velrivik.livescore.multiball.api.model.response.TeamMatchesResponse
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.time.TimeProvider
import se.velrivik.livescore.utils.domain.getNearestMatches
import timber.log.Timber
import java.io.IOException

class TeamWidgetRepositoryImpl(
    private val multiballApiService: MultiballService,
    private val timeProvider: TimeProvider,
    private val schedulers: SchedulersFactory,
    private val analyticsEngine: AnalyticsEngine,
    private val buildInfo: BuildInfo,
) : TeamWidgetRepository {

    private fun toNearestMatchBundle(
        recentMatchesResponse: TeamMatchesResponse
    ): NearestMatchBundle {
        // Image URLs for each match are built from the response's own base URL and image
        // templates.
        val matches = recentMatchesResponse.matches.toDomain(
            baseUrl = recentMatchesResponse.urlTemplates.baseUrl,
            templates = recentMatchesResponse.urlTemplates.imageTemplates,
        ).sortedBy { it.kickoffAtInMs }
        return getNearestMatches(timeProvider = timeProvider, recentMatches = matches)
    }

    /**
     * Every error is logged first. HttpException is tracked as a network error, and IOException is
     * only logged. Anything else is thrown again in debug builds and tracked as non-fatal
     * otherwise.
     */
    private fun trackError(e: Throwable) {
        Timber.d(e)
        when (e) {
            is HttpException -> analyticsEngine.track(NetworkError(e))
            !is IOException -> {
                if (buildInfo.isDebug) throw e
                else analyticsEngine.track(NonFatalError(e))
            }
        }
    }

    override fun getRecentMatches(teamId: Long): Observable<NearestMatchBundle> =
        multiballApiService.getRecentMatches(
            teamId = teamId
        ).subscribeOn(schedulers.io())
            .map(this::toNearestMatchBundle)
            .doOnError(this::trackError)

}
