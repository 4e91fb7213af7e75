/*
 * Makes a DefaultDeepLinkActionsCallback for each request. The tracker, the link router and
 * creationTime held here are shared by every callback it builds, while the ad, the view and the
 * two lambdas come from each call.
 */
package se.velrivik.livescore.ad_system.view.web

import se.velrivik.livescore.ad_system.AdLinkRouter
import se.velrivik.livescore.ad_system.analytics.ForzaAdTracker
import se.velrivik.livescore.ad_system.model.ForzaAd

class DeepLinkActionsCallbackFactoryImpl(
    private val adTracker: ForzaAdTracker,
    private val adLinkRouter: AdLinkRouter,
    private val creationTime: Long
) : DeepLinkActionsCallbackFactory {

    /**
     * Each call returns a new instance, and nothing is cached.
     */
    override fun getDeepLinkActionsCallback(
        ad: ForzaAd.WebViewAd,
        adView: AdWebView,
        onDisplayAd: () -> Unit,
        onBetPlaced: () -> Unit
    ): DeepLinkActionsCallback =
        DefaultDeepLinkActionsCallback(
            ad = ad,
            adView = adView,
            forzaAdTracker = adTracker,
            animationDurationMs = creationTime,
            adLinkRouter = adLinkRouter,
            onDisplayAd = onDisplayAd,
            onBetPlaced = onBetPlaced
        )
}
