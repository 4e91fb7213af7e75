/*
 * Contract for a view model that streams promotion ad lists and takes view actions.
 */
package se.velrivik.livescore.activities.settings.promotions

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import se.velrivik.livescore.ad_system.model.ForzaAd

interface PromotionsViewModel {
    val promotionAds: Observable<List<ForzaAd.WebViewAd.DefaultWebViewAd>>
    val actions: Consumer<PromotionAction>
}
