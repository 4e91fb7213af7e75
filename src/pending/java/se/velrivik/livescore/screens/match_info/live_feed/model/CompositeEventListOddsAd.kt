/*
 * Pairs an ad result with its loaded extra ads for the live feed.
 */
package se.velrivik.livescore.screens.match_info.live_feed.model

import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.ad_system.model.ExtraAdState

data class CompositeEventListOddsAd(
    val adResult: AdResult,
    val extraAds: List<ExtraAdState.Loaded>,
) {
    companion object {
        /**
         * Placeholder instance with no ad and no extra ads.
         */
        fun stub() = CompositeEventListOddsAd(
            adResult = AdResult.NoAd,
            extraAds = emptyList(),
        )
    }
}
