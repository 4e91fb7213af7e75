/*
 * Turns the multiball data source's team, table, squad, tournament and recent-match responses into
 * domain values wrapped in Either, so each fetch reports a failure as a Left item rather than as
 * an error signal. Every fetch follows the same chain: map the response with its URL templates,
 * log and classify any error through trackError, then turn the error into a Left. Tables are also
 * converted to the legacy table item shape. fetchRecentMatches is the only fetch that keeps state,
 * storing its last bundle in currentRecentMatches.
 */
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
import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.multiball.screens.team_details.model.RecentMatchesBundle
import se.velrivik.livescore.utils.domain.getNearestMatches
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.model.remote.data_source.MultiballDataSource
import se.velrivik.livescore.multiball.api.model.mappers.toDomain
import se.velrivik.livescore.multiball.api.model.response.TeamsResponse
import se.velrivik.livescore.domain.LeagueTable
import se.velrivik.livescore.legacy.api.model.entities.TournamentTableEntry
import se.velrivik.livescore.model.TableTournamentInfo
import se.velrivik.livescore.model.TournamentTableItem
import se.velrivik.livescore.multiball.mappers.toLegacyTeam
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.time.TimeProvider
import timber.log.Timber

class TeamRepositoryImpl(
    private val multiball: MultiballDataSource,
    private val timeProvider: TimeProvider,
    private val schedulers: SchedulersFactory,
    private val analyticsEngine: AnalyticsEngine,
    private val buildInfo: BuildInfo
) : TeamRepository {

    /**
     * Only the first team of the response is used. A response without teams emits nothing, so the
     * stream can complete without giving any value for it.
     */
    override fun fetchTeam(teamId: Long): Observable<Either<Throwable, Team>> =
        multiball
            .getTeams(listOf(teamId))
            .switchMap { response -> response.handleTeamResponse() }
            .doOnError { error -> error.trackError() }
            .onErrorReturn { e -> e.left() }

    /**
     * The data source already delivers an Either here, so a Left keeps only its inner error.
     * Thrown errors still go through trackError and onErrorReturn.
     */
    override fun fetchTables(teamId: Long): Observable<Either<Throwable, List<TournamentTableItem>>> =
        multiball
            .getTablesForTeam(teamId)
            .map { response ->
                response.fold(
                    ifLeft = { networkError -> networkError.error.left() },
                    ifRight = { tables ->
                        tables.leagueTables
                            .map { it.toDomain(tables.urlTemplates.baseUrl, tables.urlTemplates.templates).toTableItem() }
                            .right()
                    }
                )
            }
            .doOnError { error -> error.trackError() }
            .onErrorReturn { e -> e.left() }

    /**
     * Set only from a successful fetchRecentMatches mapping, on whichever thread runs that map. A
     * failed fetch leaves the previous bundle in place.
     */
    override var currentRecentMatches: RecentMatchesBundle? = null
        private set

    override fun fetchSquad(teamId: Long): Observable<Either<Throwable, List<Player>>> =
        multiball
            .getSquad(teamId)
            .map<Either<Throwable, List<Player>>> { response ->
                response.players.toDomain(response.urlTemplates.baseUrl, response.urlTemplates.templates).right()
            }
            .doOnError { error -> error.trackError() }
            .onErrorReturn { e -> e.left() }

    override fun fetchTournaments(teamId: Long): Observable<Either<Throwable, List<Tournament>>> =
        multiball
            .getTournamentsForTeam(teamId)
            .map<Either<Throwable, List<Tournament>>> { response ->
                response.tournaments.toDomain(response.urlTemplates.baseUrl, response.urlTemplates.templates).right()
            }
            .doOnError { error -> error.trackError() }
            .onErrorReturn { e -> e.left() }

    override fun fetchRecentMatches(teamId: Long): Observable<Either<Throwable, RecentMatchesBundle>> =
        multiball
            .getRecentMatchesForTeam(teamId)
            .map<Either<Throwable, RecentMatchesBundle>> { response ->
                val matches = response.matches.toDomain(response.urlTemplates.baseUrl, response.urlTemplates.templates)
                // The nearest matches are picked from the same mapped list using timeProvider. The
                // bundle is stored before it is emitted, so a subscriber reading
                // currentRecentMatches already sees it.
                RecentMatchesBundle(matches, getNearestMatches(timeProvider, matches))
                    .also { currentRecentMatches = it }
                    .right()
            }
            .doOnError { error -> error.trackError() }
            .onErrorReturn { e -> e.left() }

    /**
     * A table as the legacy table screens show it: goal difference from the goals, the form as
     * trend letters and the row's team on each entry.
     */
    private fun LeagueTable.toTableItem() = TournamentTableItem(
        TableTournamentInfo(tournament.id, name, tournament.name, tournament.id),
        rows.map { row ->
            TournamentTableEntry(
                position = row.rank,
                change = row.rankChange,
                points = row.points,
                goalDifference = row.goalsFor - row.goalsAgainst,
                matchesPlayed = row.played,
                wins = row.wins,
                draws = row.draws,
                losses = row.losses,
                goalsFor = row.goalsFor,
                goalsAgainst = row.goalsAgainst,
                trends = row.form?.map { it.toString() },
                team = row.team.toLegacyTeam()
            ).apply { teamName = row.team.name }
        }
    )

    private fun TeamsResponse.handleTeamResponse(): Observable<Either<Throwable, Team>> {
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

    /**
     * Each error is logged first. HTTP errors are tracked as network errors and IOExceptions are
     * only logged. Any other error is rethrown in debug builds and tracked as non-fatal otherwise.
     */
    private fun Throwable.trackError() {
        Timber.d(this)
        when {
            this is HttpException -> analyticsEngine.track(NetworkError(this))
            this !is IOException -> {
                if (buildInfo.isDebug) {
                    throw this
                } else {
                    analyticsEngine.track(NonFatalError(this))
                }
            }
        }
    }
}
