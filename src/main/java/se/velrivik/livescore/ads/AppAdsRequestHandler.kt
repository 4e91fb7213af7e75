package se.velrivik.livescore.ads

import android.app.Activity

import se.velrivik.livescore.ForzaApplication
import se.velrivik.livescore.ads.controllers.ForzaChallengeAdController
import se.velrivik.livescore.ads.controllers.PromotionAdController

/**
 * The app-wide ad request of the older main screen, made by activities/MainActivity: one
 * batch request (BatchAdRequestHandler) for the Forza Challenge tab's ad and the promotion inbox's
 * slots ("PROMOTION_0" to "PROMOTION_4", as PromotionsAdController names them). Each slot takes the
 * ad found for its placement name (none empties it); then the listener hears of the answer, on the
 * main thread.
 */
class AppAdsRequestHandler(activity: Activity) {

    private val application = activity.application as ForzaApplication

    val forzaChallengeAdController = ForzaChallengeAdController(activity)

    val promotionControllers: List<PromotionAdController> = (0 until PROMOTION_SLOTS).map {
        PromotionAdController(application, "${AdPlacement.PROMOTION}_$it", application.getSettings())
    }

    private val batchRequest = BatchAdRequestHandler(application.getRemoteService(),
            listOf(forzaChallengeAdController), AdConfigStorageImpl(application.analyticsEngine()))

    fun requestAdsAsync(listener: OnAdsLoadedListener) {
        batchRequest.requestAdsAsync(object : OnAdsLoadedListener {
            override fun onAdsLoaded(ads: Collection<AdzerkAd>) {
                promotionControllers.forEach { slot ->
                    slot.onAdLoaded(ads.firstOrNull { it?.placementName == slot.customPlacementString })
                }
                listener.onAdsLoaded(ads)
            }

            override fun onAdsError(error: Throwable) = listener.onAdsError(error)
        })
    }

    private companion object {
        const val PROMOTION_SLOTS = 5
    }
}
