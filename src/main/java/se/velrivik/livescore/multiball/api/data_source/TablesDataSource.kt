/*
 * Declares league table streams keyed by tournament, team or match id, each emitting either a
 * NetworkError or the mapped tables.
 */
package se.velrivik.livescore.multiball.api.data_source

import arrow.core.Either

import io.reactivex.Observable

import se.velrivik.livescore.domain.LeagueTable
import se.velrivik.livescore.multiball.api.MultiballService
import se.velrivik.livescore.utils.network.NetworkError

interface TablesDataSource {

    fun getTablesForTournament(tournamentId: Long): Observable<Either<NetworkError, List<LeagueTable>>>

    fun getTablesForTeam(teamId: Long): Observable<Either<NetworkError, List<LeagueTable>>>

    fun getTablesForMatch(matchId: Long): Observable<Either<NetworkError, List<LeagueTable>>>

    companion object {
        // Returns the internal implementation, so callers depend only on this interface and a
        // MultiballService.
        fun create(
            multiballService: MultiballService,
        ): TablesDataSource {
            return TablesDataSourceImpl(multiballService)
        }
    }
}
