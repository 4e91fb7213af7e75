/*
 * Turns the interactor's promotion ad state stream into the list the view shows, and passes
 * mark-as-read actions back to the interactor, both subscribed in the constructor.
 */
package se.velrivik.livescore.activities.settings.promotions

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.rxkotlin.plusAssign
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ads.promotions.PromotionAdInteractor
import se.velrivik.livescore.ads.promotions.PromotionsAdState
import se.velrivik.livescore.core.RxViewModel

class PromotionsViewModelImpl(
    private val promotionAdInteractor: PromotionAdInteractor
) : RxViewModel(), PromotionsViewModel {

    override val actions: PublishRelay<PromotionAction> = PublishRelay.create()
    /**
     * A behavior relay, so a view that subscribes late still gets the latest list at once.
     */
    override val promotionAds: BehaviorRelay<List<ForzaAd.WebViewAd.DefaultWebViewAd>> = BehaviorRelay.create()

    init {
        subscribeForPromotionAds()
        subscribeForMarkPromotionAdAsReadAction()
    }

    private fun subscribeForMarkPromotionAdAsReadAction() {
        disposable += actions
            .ofType(PromotionAction.MarkPromotionAdsAsRead::class.java)
            .subscribe { markPromotionAsRead -> promotionAdInteractor.markPromotionsAsRead(markPromotionAsRead.promotionAdIds) }
    }

    private fun subscribeForPromotionAds() {
        // Duplicates are dropped before the type filter, so AdAvailable(A), another state,
        // AdAvailable(A) emits A twice, while states other than AdAvailable are skipped and the
        // last list stays.
        disposable += promotionAdInteractor.observePromotionAdState()
            .distinctUntilChanged()
            .ofType(PromotionsAdState.AdAvailable::class.java)
            .map { promotionState -> promotionState.ads }
            .subscribe(promotionAds)
    }
}
