/*
 * Stores and watches the user's followed matches, players, teams and tournaments by wrapping DAO
 * calls. Domain objects are mapped to database entities before insertion, and observed database
 * rows are mapped back to domain types. Reactive calls are routed through the two private
 * configureSchedulers extensions: they subscribe on the io scheduler and deliver on the commonPool
 * scheduler. The Synchronously methods call the DAO directly on the caller's thread. Observe
 * streams and the priority update turn an upstream error into one Error result, after which the
 * stream completes instead of failing.
 */
package se.velrivik.livescore.multiball.persistence.core.database.data_source

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import logging.Logger
import se.velrivik.livescore.domain.MatchToFollowBundle
import se.velrivik.livescore.domain.PlayerContract
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.TeamContract
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.domain.TournamentContract
import se.velrivik.livescore.domain.mappers.toDomain
import se.velrivik.livescore.multiball.persistence.core.database.dao.FollowedPlayerDao
import se.velrivik.livescore.multiball.persistence.core.database.dao.FollowedTeamDao
import se.velrivik.livescore.multiball.persistence.core.database.dao.MatchDao
import se.velrivik.livescore.multiball.persistence.core.database.dao.TournamentDao
import se.velrivik.livescore.multiball.persistence.core.database.mappers.toFollowedMatch
import se.velrivik.livescore.multiball.persistence.core.database.mappers.toFollowedPlayer
import se.velrivik.livescore.multiball.persistence.core.database.mappers.toFollowedTeam
import se.velrivik.livescore.multiball.persistence.core.database.mappers.toFollowedTournamentWithPriority
import se.velrivik.livescore.schedulers.SchedulersFactory

class FollowedItemsDataSourceImpl(
    private val followedTeamDao: FollowedTeamDao,
    private val tournamentDao: TournamentDao,
    private val matchDao: MatchDao,
    private val followedPlayerDao: FollowedPlayerDao,
    private val schedulers: SchedulersFactory
) : FollowedItemsDataSource {

    // region addFollowed
    override fun addFollowedMatchSynchronously(match: MatchToFollowBundle) {
        // apply hands back the entity, but the method returns Unit, so only the insert matters
        // here.
        match.toFollowedMatch().apply { matchDao.insertFollowedMatch(this) }
    }

    override fun addFollowedPlayerSynchronously(player: PlayerContract) {
        player.toFollowedPlayer().apply { followedPlayerDao.insertFollowedPlayer(this) }
    }

    /**
     * Mapping inside fromCallable defers it until subscription, so a mapping exception surfaces as
     * a Completable error rather than being thrown at call time. The contract is converted to a
     * domain Team first, then to the stored entity.
     */
    override fun addFollowedTeam(team: TeamContract): Completable =
        Single.fromCallable { team.toDomain().toFollowedTeam() }
            .flatMapCompletable { followedTeamDao.insertFollowedTeam(it) }.configureSchedulers()

    /**
     * The whole list is mapped first and then written with a single DAO call, not one insert per
     * team.
     */
    override fun addFollowedTeams(teams: List<Team>): Completable {
        return Single.fromCallable { teams.map { it.toFollowedTeam() } }
            .flatMapCompletable { followedTeamDao.insertFollowedTeams(it) }.configureSchedulers()
    }

    /**
     * Same deferred-mapping pattern as addFollowedTeam, but the mapper produces an entity that
     * carries a priority.
     */
    override fun addFollowedTournament(tournament: TournamentContract): Completable =
        Single.fromCallable { tournament.toFollowedTournamentWithPriority() }
            .flatMapCompletable { tournamentDao.insertFollowedTournament(it) }.configureSchedulers()

    /**
     * All tournaments are mapped, then inserted together in one DAO call.
     */
    override fun addFollowedTournaments(tournaments: List<Tournament>): Completable {
        return Single.fromCallable { tournaments.map { it.toFollowedTournamentWithPriority() } }
            .flatMapCompletable { tournamentDao.insertFollowedTournaments(it) }.configureSchedulers()
    }
    // endregion

    // region observeFollowed
    override fun observeFollowedItems(): Observable<GetFollowedItemsResult> =
        Observable.combineLatest(
            followedTeamDao
                .observeFollowedTeams()
                .configureSchedulers()
                .map { it.map { dbTeam -> dbTeam.toDomain() } },
            tournamentDao
                .observeFollowedTournaments()
                .configureSchedulers()
                .map { it.map { dbTournament -> dbTournament.toDomain() } },
            BiFunction<List<Team>, List<Tournament>, GetFollowedItemsResult> { teams, tournaments ->
                GetFollowedItemsResult.Success(teams, tournaments, emptyList())
            }
        ).onErrorReturn {
            // combineLatest emits nothing until both the team and tournament streams have produced
            // a list. After that, each new list is paired with the latest list from the other
            // stream, and the players slot is always empty. An error from either source ends up
            // here. It is logged only in this stream before being wrapped.
            Logger.d(it)
            GetFollowedItemsResult.Error(FollowedItemsException(it))
        }

    override fun observeFollowedPlayers(): Observable<GetFollowedItemsResult> =
        followedPlayerDao.observeFollowedPlayers()
            .configureSchedulers()
            .map<GetFollowedItemsResult> {
                // Only the players slot is filled. The teams and tournaments slots are always
                // empty in this stream.
                GetFollowedItemsResult.Success(emptyList(), emptyList(), it.map { dbPlayer -> dbPlayer.toDomain() })
            }.onErrorReturn {
                GetFollowedItemsResult.Error(FollowedItemsException(it))
            }

    override fun observeFollowedTeams(): Observable<GetFollowedItemsResult> =
        followedTeamDao.observeFollowedTeams()
            .configureSchedulers()
            .map<GetFollowedItemsResult> {
                // Only the teams slot is filled.
                GetFollowedItemsResult.Success(it.map { dbTeam -> dbTeam.toDomain() }, emptyList(), emptyList())
            }.onErrorReturn {
                GetFollowedItemsResult.Error(FollowedItemsException(it))
            }

    override fun observeFollowedTournaments(): Observable<GetFollowedItemsResult> =
        tournamentDao.observeFollowedTournaments()
            .configureSchedulers()
            .map<GetFollowedItemsResult> {
                // Only the tournaments slot is filled.
                GetFollowedItemsResult.Success(emptyList(), it.map { dbTournament -> dbTournament.toDomain() }, emptyList())
            }.onErrorReturn {
                GetFollowedItemsResult.Error(FollowedItemsException(it))
            }
    // endregion

    // region removeFollowed
    override fun removeFollowedMatchSynchronously(matchId: Long) {
        // This is a direct DAO call, so no scheduler is applied and it blocks the caller.
        matchDao.removeFollowedMatchById(matchId)
    }

    /**
     * fromCallable delays the delete until subscription, so it runs on io. The return type is
     * inferred as Completable.
     */
    override fun removeFollowedPlayer(playerId: Long, teamIds: List<Long>) =
        Completable.fromCallable { followedPlayerDao.deleteFollowedPlayer(playerId, teamIds) }.configureSchedulers()

    /**
     * The DAO already returns a Completable, so only schedulers are added here.
     */
    override fun removeFollowedTeam(teamId: Long) =
        followedTeamDao.removeFollowedTeamById(teamId).configureSchedulers()

    /**
     * The DAO already returns a Completable; only scheduler routing is added.
     */
    override fun removeFollowedTournament(tournamentId: Long) =
        tournamentDao.removeFollowedTournamentById(tournamentId).configureSchedulers()
    // endregion

    override fun updateFollowedTournamentsPriority(tournamentIds: List<Long>): Observable<InsertFollowedItemsResult> =
        Observable.fromCallable<InsertFollowedItemsResult> {
            // The update runs on io at subscription. Success is emitted only after the DAO call
            // returns, and any exception becomes an Error value.
            tournamentDao.updateFollowedTournamentsLocalPriority(tournamentIds)
            InsertFollowedItemsResult.Success
        }
            .configureSchedulers()
            .onErrorReturn {
                InsertFollowedItemsResult.Error(FollowedItemsException(it))
            }

    /**
     * This overload is needed because Completable and Observable share no common type that has
     * these operators.
     */
    private fun Completable.configureSchedulers() =
        subscribeOn(schedulers.io()).observeOn(schedulers.commonPool())

    /**
     * The map operators that callers chain after this run on commonPool, so row-to-domain mapping
     * happens off the io thread.
     */
    private fun <T> Observable<T>.configureSchedulers() =
        subscribeOn(schedulers.io()).observeOn(schedulers.commonPool())
}
