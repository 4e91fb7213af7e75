/*
 * Declares reads of match, team, tournament and player data, each returned as an Observable of a
 * response type. Only getTablesForTeam wraps its result in an Either whose left side is a
 * NetworkError; every other method emits its response type directly.
 */
package se.velrivik.livescore.model.remote.data_source

import arrow.core.Either
import io.reactivex.Observable
import se.velrivik.livescore.multiball.api.model.response.LeagueTableResponse
import se.velrivik.livescore.multiball.api.model.response.MatchEventsResponse
import se.velrivik.livescore.multiball.api.model.response.MatchResponse
import se.velrivik.livescore.multiball.api.model.response.PlayerResponse
import se.velrivik.livescore.multiball.api.model.response.PlayerStatsResponse
import se.velrivik.livescore.multiball.api.model.response.SingleMatchResponse
import se.velrivik.livescore.multiball.api.model.response.StatisticsResponse
import se.velrivik.livescore.multiball.api.model.response.TeamMatchesResponse
import se.velrivik.livescore.multiball.api.model.response.TeamSquadResponse
import se.velrivik.livescore.multiball.api.model.response.TeamTournamentsResponse
import se.velrivik.livescore.multiball.api.model.response.TeamsResponse
import se.velrivik.livescore.multiball.api.model.response.TournamentResponse
import se.velrivik.livescore.multiball.api.model.response.TournamentTablesResponseLegacy
import se.velrivik.livescore.multiball.api.model.response.TournamentsResponse
import se.velrivik.livescore.utils.network.NetworkError

interface MultiballDataSource {
    /**
     * Takes a whole collection of match ids in one call, unlike getMatchInfo, which takes a single
     * id.
     */
    fun getMatches(ids: Collection<Long>): Observable<MatchResponse>
    fun getMatchInfo(id: Long): Observable<SingleMatchResponse>
    fun getMatchEvents(id: Long): Observable<MatchEventsResponse>
    fun getMatchStatistics(id: Long): Observable<StatisticsResponse>
    /**
     * Like getMatches, takes many team ids in one call.
     */
    fun getTeams(ids: Collection<Long>): Observable<TeamsResponse>
    /**
     * Takes many tournament ids, whereas getTournament takes one.
     */
    fun getTournaments(ids: Collection<Long>): Observable<TournamentsResponse>
    fun getTournament(id: Long): Observable<TournamentResponse>
    /** A tournament's tables in the older form (rows of TableEntry), as the tournament page draws them. */
    fun getTablesLegacy(tournamentId: Long): Observable<TournamentTablesResponseLegacy>
    fun getPlayer(id: Long): Observable<PlayerResponse>
    fun getPlayerStats(id: Long): Observable<PlayerStatsResponse>
    /**
     * Emits the same TeamMatchesResponse type as getRecentMatchesForTeam, so callers cannot tell
     * the two results apart by type.
     */
    fun getMatchesForTeam(id: Long): Observable<TeamMatchesResponse>
    /**
     * Emits Either values, so a caller checks the left side for a NetworkError before reading the
     * LeagueTableResponse on the right.
     */
    fun getTablesForTeam(id: Long): Observable<Either<NetworkError, LeagueTableResponse>>
    /**
     * Keyed by team id, as are getTournamentsForTeam and getRecentMatchesForTeam.
     */
    fun getSquad(teamId: Long): Observable<TeamSquadResponse>
    fun getTournamentsForTeam(teamId: Long): Observable<TeamTournamentsResponse>
    fun getRecentMatchesForTeam(teamId: Long): Observable<TeamMatchesResponse>
}
