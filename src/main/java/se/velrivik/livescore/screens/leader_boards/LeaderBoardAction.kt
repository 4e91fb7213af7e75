/*
 * Leaderboard screen actions: a player click, showing all statistics from a view, an ad click, or
 * a data request naming the tournament, leaderboard type, optional age group and whether to
 * include an ad.
 */
package se.velrivik.livescore.screens.leader_boards

import android.view.View
import se.velrivik.livescore.domain.LeaderBoardPlayer

sealed class LeaderBoardAction {
    data class PlayerClick(val player: LeaderBoardPlayer) : LeaderBoardAction()
    data class ShowAllStatistics(val view: View) : LeaderBoardAction()
    data class FireNetworkRequest(
        val tournamentId: Long,
        val leaderBoardType: LeaderBoardType,
        val ageGroup: Int?,
        val withAd: Boolean
    ) : LeaderBoardAction()

    object AdClick : LeaderBoardAction()
}
