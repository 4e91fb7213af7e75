/*
 * Holds the full odds ad internally and exposes only its ad result outward.
 */
package se.velrivik.livescore.screens.match_info.live_feed.model

import se.velrivik.livescore.ad_system.model.AdResult

internal data class InternalLiveFeedState(
    val eventListHeaderBannerAd: AdResult,
    val eventListOddsAd: CompositeEventListOddsAd
) {
    /**
     * Unwraps the composite odds ad to its adResult.
     */
    fun toLiveFeedState() = LiveFeedState(
        eventListHeaderBannerAd = eventListHeaderBannerAd,
        eventListOddsAd = eventListOddsAd.adResult
    )
}
