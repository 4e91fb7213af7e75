/*
 * Defines the three kinds of event the live feed view reports: an ad click, an odds-post ad
 * display, and a TV channel click with its stream URL.
 */
package se.velrivik.livescore.screens.match_info.live_feed.model

import se.velrivik.livescore.ad_system.model.ClickableAd

sealed class LiveFeedAction {

    data class AdClick(val ad: ClickableAd) : LiveFeedAction()

    object EventListOddsPostAdDisplay : LiveFeedAction()

    data class TvChannelClick(val streamUrl: String) : LiveFeedAction()
}
