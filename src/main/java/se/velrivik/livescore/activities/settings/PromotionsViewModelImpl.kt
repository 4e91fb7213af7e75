/*
 * Exposes promotion ads as a relay that replays the latest list, fed from the interactor's ad
 * state from construction onward.
 */
package se.velrivik.livescore.activities.settings

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.rxkotlin.plusAssign
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ads.promotions.PromotionAdInteractor
import se.velrivik.livescore.ads.promotions.PromotionsAdState
import se.velrivik.livescore.core.RxViewModel

class PromotionsViewModelImpl(
    private val promotionAdInteractor: PromotionAdInteractor
) : RxViewModel(), PromotionsViewModel {

    override val promotionAds = BehaviorRelay.create<List<ForzaAd.WebViewAd.DefaultWebViewAd>>()

    init {
        subscribeForPromotionAds()
    }

    private fun subscribeForPromotionAds() {
        // Consecutive equal states are skipped and non-AdAvailable states filtered out, so the
        // relay keeps its last list until new ads arrive.
        disposable += promotionAdInteractor.observePromotionAdState()
            .distinctUntilChanged()
            .ofType(PromotionsAdState.AdAvailable::class.java)
            .map { it.ads }
            .subscribe(promotionAds);
    }
}
