package se.velrivik.livescore.activities.settings

import io.reactivex.Observable
import se.velrivik.livescore.ad_system.model.ForzaAd

/** The older promotions list's view model: the promotion ads it shows (PromotionsViewModelImpl, PromotionsBinding). */
interface PromotionsViewModel {
    val promotionAds: Observable<List<ForzaAd.WebViewAd.DefaultWebViewAd>>
}
