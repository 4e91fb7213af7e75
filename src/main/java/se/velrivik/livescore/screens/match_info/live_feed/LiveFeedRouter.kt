/*
 * Declares the live feed's two navigation actions: opening an ad or a TV stream.
 */
package se.velrivik.livescore.screens.match_info.live_feed

import se.velrivik.livescore.ad_system.model.ClickableAd

interface LiveFeedRouter {

    fun openAd(ad: ClickableAd)

    fun openTvStream(url: String)
}
