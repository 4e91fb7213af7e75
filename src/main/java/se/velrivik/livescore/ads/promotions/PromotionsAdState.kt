/*
 * Outcome of a promotion ad load: the usable web-view ads, no ad, or a failed load.
 */
package se.velrivik.livescore.ads.promotions

import se.velrivik.livescore.ad_system.model.ForzaAd

sealed class PromotionsAdState {
    data class AdAvailable(val ads: List<ForzaAd.WebViewAd.DefaultWebViewAd>) : PromotionsAdState()
    object NoAd : PromotionsAdState()
    object Error : PromotionsAdState()
}
