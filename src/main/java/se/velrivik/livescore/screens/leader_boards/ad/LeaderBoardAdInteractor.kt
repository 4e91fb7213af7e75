/*
 * Loads the leader-board ad for a tournament and optional age group.
 */
package se.velrivik.livescore.screens.leader_boards.ad

import io.reactivex.Single

interface LeaderBoardAdInteractor {
    fun getAd(tournamentId: Long, ageGroupId: Int?): Single<LeaderBoardAdResult>
}
