/*
 * Contract for a screen that shows promotion web-view ads and reports user actions.
 */
package se.velrivik.livescore.activities.settings.promotions

import io.reactivex.Observable
import se.velrivik.livescore.ad_system.model.ForzaAd

interface PromotionsView {
    fun consumePromotionAds(promotionAds: List<ForzaAd.WebViewAd.DefaultWebViewAd>)
    val actions: Observable<PromotionAction>
}
