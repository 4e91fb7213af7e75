/*
 * Models what the leader board view can render: loading, rows of one category with odds flag and
 * optional ad, or a failure.
 */
package se.velrivik.livescore.screens.leader_boards

import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.screens.leader_boards.adapter.LeaderBoardItem

sealed class LeaderBoardState {

    object Progress : LeaderBoardState()

    data class Content(
        val data: List<LeaderBoardItem>,
        val leaderBoardType: LeaderBoardType,
        val withOdds: Boolean,
        val forzaAd: ForzaAd.NativeAd?,
    ) : LeaderBoardState()

    data class Error(val error: Throwable) : LeaderBoardState()

}
