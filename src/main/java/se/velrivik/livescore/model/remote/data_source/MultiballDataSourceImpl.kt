/*
 * Exposes the Multiball network service as a reactive data source for matches, teams, players and
 * tournaments. Each method forwards its id or ids to the matching service call. It then passes the
 * result through the shared scheduled step, so the request subscribes on the io scheduler and
 * results are delivered on the commonPool scheduler. Calls that take several ids first join them
 * into one comma-separated string. Nothing is cached or reshaped here beyond that.
 */
package se.velrivik.livescore.model.remote.data_source

import arrow.core.Either
import io.reactivex.Observable

import se.velrivik.livescore.multiball.api.MultiballService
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
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.utils.network.NetworkError

class MultiballDataSourceImpl(private val multiballService: MultiballService,
                              private val schedulers: SchedulersFactory) : MultiballDataSource {

    /**
     * Joins ids with commas and no spaces, in the collection's iteration order, keeping
     * duplicates; for ids 3, 7 and 12 it yields "3,7,12".
     */
    private fun convertIdsToString(ids: Collection<Long>) = ids.joinToString(",")

    /**
     * Runs the network work on io, off the caller's thread, and moves downstream operators and
     * subscribers onto commonPool; observeOn must stay after subscribeOn's source so everything
     * that follows runs on commonPool.
     */
    private fun <T> Observable<T>.scheduled() = this
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.commonPool())

    override fun getMatchEvents(matchId: Long): Observable<MatchEventsResponse> = multiballService.getMatchEvents(matchId).scheduled()

    override fun getMatchInfo(matchId: Long): Observable<SingleMatchResponse> = multiballService.getMatch(matchId).scheduled()

    override fun getMatchStatistics(matchId: Long): Observable<StatisticsResponse> = multiballService.getMatchStatistics(matchId).scheduled()

    /**
     * Sends one request for all ids instead of one per match; getTeams and getTournaments use the
     * same pattern.
     */
    override fun getMatches(matchIds: Collection<Long>): Observable<MatchResponse> = multiballService.getMatches(convertIdsToString(matchIds)).scheduled()

    override fun getMatchesForTeam(teamId: Long): Observable<TeamMatchesResponse> = multiballService.getMatchesForTeam(teamId).scheduled()

    /**
     * The service result here needs toObservable before it can be scheduled, and each item is an
     * Either holding a NetworkError or the tables.
     */
    override fun getTablesForTeam(teamId: Long): Observable<Either<NetworkError, LeagueTableResponse>> = multiballService.getTablesForTeam(teamId).toObservable().scheduled()

    override fun getSquad(teamId: Long): Observable<TeamSquadResponse> = multiballService.getSquad(teamId).scheduled()

    override fun getTournamentsForTeam(teamId: Long): Observable<TeamTournamentsResponse> = multiballService.getTournamentsForTeam(teamId).scheduled()

    override fun getRecentMatchesForTeam(teamId: Long): Observable<TeamMatchesResponse> = multiballService.getRecentMatches(teamId).scheduled()

    override fun getPlayer(playerId: Long): Observable<PlayerResponse> = multiballService.getPlayer(playerId).scheduled()

    override fun getPlayerStats(playerId: Long): Observable<PlayerStatsResponse> = multiballService.getPlayerStats(playerId).scheduled()

    override fun getTeams(teamIds: Collection<Long>): Observable<TeamsResponse> = multiballService.getTeams(convertIdsToString(teamIds)).scheduled()

    override fun getTournament(tournamentId: Long): Observable<TournamentResponse> = multiballService.getTournamentById(tournamentId).scheduled()

    override fun getTablesLegacy(tournamentId: Long): Observable<TournamentTablesResponseLegacy> = multiballService.getTablesLegacy(tournamentId).scheduled()

    override fun getTournaments(tournamentIds: Collection<Long>): Observable<TournamentsResponse> = multiballService.getTournaments(convertIdsToString(tournamentIds)).scheduled()
}
