/*
 * Fetches league tables from MultiballService and maps them to domain LeagueTable objects. Each
 * public method turns its service Single into an Observable and routes it through
 * mapResponseToTables, so every source shares the same conversion and error handling. Errors
 * arrive as Left values in the stream and are passed on unchanged.
 */
package se.velrivik.livescore.multiball.api.data_source

import arrow.core.Either

import io.reactivex.Observable

import se.velrivik.livescore.domain.LeagueTable
import se.velrivik.livescore.multiball.api.MultiballService
import se.velrivik.livescore.multiball.api.model.mappers.toDomain
import se.velrivik.livescore.multiball.api.model.response.LeagueTableResponse
import se.velrivik.livescore.utils.network.NetworkError

internal class TablesDataSourceImpl(
    private val multiballService: MultiballService,
) : TablesDataSource {

    /**
     * A Left passes through as is; for a Right, each table in the response is mapped with the
     * response's shared base URL and templates, so a response with three tables gives a Right list
     * of three.
     */
    private fun mapResponseToTables(source: Observable<Either<NetworkError, LeagueTableResponse>>): Observable<Either<NetworkError, List<LeagueTable>>> =
        source
            .map { tables ->
                when (tables) {
                    is Either.Left -> tables
                    is Either.Right ->
                        with(tables.b) {
                            Either.Right(
                                leagueTables
                                    .map { it.toDomain(urlTemplates.baseUrl, urlTemplates.templates) }
                            )
                        }
                }
            }

    /**
     * toObservable yields a stream that emits once and then completes, since the source is a
     * Single.
     */
    override fun getTablesForTournament(tournamentId: Long): Observable<Either<NetworkError, List<LeagueTable>>> =
        mapResponseToTables(multiballService.getTablesForTournament(tournamentId).toObservable())

    override fun getTablesForTeam(teamId: Long): Observable<Either<NetworkError, List<LeagueTable>>> =
        mapResponseToTables(multiballService.getTablesForTeam(teamId).toObservable())

    override fun getTablesForMatch(matchId: Long): Observable<Either<NetworkError, List<LeagueTable>>> =
        mapResponseToTables(multiballService.getTablesForMatch(matchId).toObservable())
}
