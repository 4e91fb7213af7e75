/*
 * Receives the list of promotion web-view ads for display.
 */
package se.velrivik.livescore.activities.settings

import se.velrivik.livescore.ad_system.model.ForzaAd

interface PromotionsView {
  fun consumePromotionAds(ads: List<ForzaAd.WebViewAd.DefaultWebViewAd>)
}
