/*
 * Outcomes of loading a leader-board ad: no ad, a failure with its cause, or a native ad with odds
 * rows, which may be empty.
 */
package se.velrivik.livescore.screens.leader_boards.ad

import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.domain.ads.LeaderBoardRowWithOdds

sealed class LeaderBoardAdResult {
    object NoAd : LeaderBoardAdResult()
    data class Error(val error: Throwable) : LeaderBoardAdResult()
    data class AdAvailable(val ad: ForzaAd.NativeAd, val rows: List<LeaderBoardRowWithOdds>) : LeaderBoardAdResult()
}
