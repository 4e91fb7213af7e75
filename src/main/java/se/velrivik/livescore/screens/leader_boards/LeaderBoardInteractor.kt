/*
 * Declares the leader board fetch as a Single of domain players for a tournament and board type.
 * The create factory returns the Multiball-backed implementation, so callers depend only on this
 * interface.
 */
package se.velrivik.livescore.screens.leader_boards

import io.reactivex.Single

import se.velrivik.livescore.domain.LeaderBoardPlayer
import se.velrivik.livescore.multiball.api.MultiballService
import se.velrivik.livescore.schedulers.SchedulersFactory

interface LeaderBoardInteractor {
    fun fetchLeaderBoard(tournamentId: Long, type: LeaderBoardType): Single<List<LeaderBoardPlayer>>

    companion object {
        fun create(multiballService: MultiballService, schedulers: SchedulersFactory): LeaderBoardInteractor {
            return LeaderBoardInteractorImpl(multiballService, schedulers)
        }
    }
}
