package se.velrivik.livescore.multiball.screens.team_details

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import io.reactivex.Observable
import java.io.IOException
import retrofit2.HttpException
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NetworkError
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.model.remote.data_source.MultiballDataSource
import se.velrivik.livescore.multiball.api.model.mappers.toDomain
import se.velrivik.livescore.multiball.api.model.response.TeamsResponse
import timber.log.Timber as a_2

class TeamRepositoryImpl(
    private val multiball: MultiballDataSource,
    private val analyticsEngine: AnalyticsEngine,
    private val buildInfo: BuildInfo
) : TeamRepository {

    override fun fetchTeam(teamId: Long): Observable<Either<Throwable, Team>> =
        multiball
            .getTeams(listOf(teamId))
            .switchMap { response -> response.handleTeamResponse() }
            .doOnError { error -> error.trackError() }
            .onErrorReturn { e -> e.left() }

    private fun TeamsResponse.handleTeamResponse(): Observable<Either<Throwable, Team>> {
        // Only the first team is used because only one id was requested.
        return teams.getOrNull(0)
            ?.let { team ->
                team.toDomain(
                    urlTemplates.baseUrl,
                    urlTemplates.templates
                )
            }
            ?.let { team -> Observable.just(team.right()) }
            ?: Observable.empty()
    }

    private fun Throwable.trackError() {
        a_2.d(this)
        // An IOException that is not an HttpException is neither tracked nor rethrown.
        when {
            this is HttpException -> analyticsEngine.track(NetworkError(this))
            this !is IOException -> {
                // Debug builds rethrow unexpected errors instead of recording them as non-fatal.
                if (buildInfo.isDebug) {
                    throw this
                } else {
                    analyticsEngine.track(NonFatalError(this))
                }
            }
        }
    }
}
