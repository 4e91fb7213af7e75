/*
 * Sets the contract for following and unfollowing matches, players, teams and tournaments. Each
 * call returns an RxJava Completable, so the work runs only when it is subscribed to. To follow, a
 * caller passes the full domain object. To unfollow a match, team or tournament, a caller passes
 * only its id. Every call also takes a context string.
 */
package se.velrivik.livescore.notifications

import io.reactivex.Completable

import se.velrivik.livescore.domain.MatchToFollowBundle
import se.velrivik.livescore.domain.PlayerContract
import se.velrivik.livescore.domain.TeamContract
import se.velrivik.livescore.domain.TournamentContract

interface FollowInteractor {
    /*-- MATCH --*/
    fun followMatch(matchToFollowBundle: MatchToFollowBundle, context: String): Completable
    fun unfollowMatch(matchId: Long, context: String): Completable

    /*-- PLAYER --*/
    fun followPlayer(player: PlayerContract, context: String): Completable
    fun unfollowPlayer(player: PlayerContract, context: String): Completable

    /*-- TEAM --*/
    fun followTeam(team: TeamContract, context: String): Completable
    fun unfollowTeam(teamId: Long, context: String): Completable

    /*-- TOURNAMENT --*/
    fun followTournament(tournament: TournamentContract, context: String): Completable
    fun unfollowTournament(tournamentId: Long, context: String): Completable
}
