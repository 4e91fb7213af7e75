package se.velrivik.livescore.ads.top_scorers

import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.domain.ads.LeaderBoardRowWithOdds

/**
 * The top-scorers ad: an ad with the odds rows of its leader board, no ad, or a failed load.
 */
sealed class TopScorersAdState {
    data class AdAvailable(val ad: ForzaAd.NativeAd, val rows: List<LeaderBoardRowWithOdds>) : TopScorersAdState()
    object NoAd : TopScorersAdState()
    object Error : TopScorersAdState()
}
