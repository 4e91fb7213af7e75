/*
 * Holds the ad results for the header banner and the odds-post slot.
 */
package se.velrivik.livescore.screens.match_info.live_feed.model

import se.velrivik.livescore.ad_system.model.AdResult

data class LiveFeedAdState(
    val eventListHeaderBannerAd: AdResult,
    val eventListOddsPostAd: AdResult
)
