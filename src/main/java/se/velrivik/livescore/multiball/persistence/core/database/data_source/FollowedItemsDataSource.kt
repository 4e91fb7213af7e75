/*
 * Declares the operations for storing and watching followed tournaments, teams, players and
 * matches. Reads come back as Observable streams of GetFollowedItemsResult, most writes as
 * Completable, and three match and player calls return nothing at all.
 */
package se.velrivik.livescore.multiball.persistence.core.database.data_source

import io.reactivex.Completable
import io.reactivex.Observable
import se.velrivik.livescore.domain.MatchToFollowBundle
import se.velrivik.livescore.domain.PlayerContract
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.TeamContract
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.domain.TournamentContract

interface FollowedItemsDataSource {

    /**
     * The three narrower observe methods below return this same result type.
     */
    fun observeFollowedItems(): Observable<GetFollowedItemsResult>

    fun observeFollowedTournaments(): Observable<GetFollowedItemsResult>

    fun observeFollowedTeams(): Observable<GetFollowedItemsResult>

    fun observeFollowedPlayers(): Observable<GetFollowedItemsResult>

    fun addFollowedTournament(tournament: TournamentContract): Completable

    fun addFollowedTournaments(tournaments: List<Tournament>): Completable

    fun removeFollowedTournament(tournamentId: Long): Completable

    fun addFollowedTeam(team: TeamContract): Completable

    fun addFollowedTeams(teams: List<Team>): Completable

    fun removeFollowedTeam(teamId: Long): Completable

    /**
     * Takes event ids along with the player id, unlike the team and tournament removals, which
     * take only an id.
     */
    fun removeFollowedPlayer(playerId: Long, eventIds: List<Long>): Completable

    /**
     * Returns an Observable of InsertFollowedItemsResult rather than a Completable.
     */
    fun updateFollowedTournamentsPriority(ids: List<Long>): Observable<InsertFollowedItemsResult>

    fun addFollowedMatchSynchronously(match: MatchToFollowBundle)

    fun addFollowedPlayerSynchronously(player: PlayerContract)

    fun removeFollowedMatchSynchronously(eventId: Long)
}
