/*
 * Contract for handing a batch of default web view ads to promotion handling.
 */
package se.velrivik.livescore.ads.promotions

import se.velrivik.livescore.ad_system.model.ForzaAd

interface PromotionsHandler {
    fun consumeAd(ads: List<ForzaAd.WebViewAd.DefaultWebViewAd>)
}
