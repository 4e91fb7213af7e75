/*
 * Defines the display operations for ads in an entity info view: one show method for each ad
 * variant, plus hiding. The Factory builds the internal implementation from a container, an
 * inflater, an ad tracker, a link router and the web client factories, passing each one through
 * unchanged.
 */
package se.velrivik.livescore.ad_system.view.entity_info

import android.view.LayoutInflater
import android.view.ViewGroup
import se.velrivik.livescore.ad_system.AdLinkRouter
import se.velrivik.livescore.ad_system.analytics.ForzaAdTracker
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.view.web.DeepLinkActionsCallbackFactory
import se.velrivik.livescore.ad_system.view.web.WebClientFactory

interface EntityInfoAdPresenter {

    fun showBannerAd(ad: ForzaAd.BannerAd)
    fun showProgrammaticAd(ad: ForzaAd.ProgrammaticAd)
    fun showVideoAd(ad: ForzaAd.VideoAd)
    fun showWebViewAd(ad: ForzaAd.WebViewAd)
    /**
     * In the implementation this only hides the container; its child views and stored key stay as
     * they are.
     */
    fun hideAd()

    companion object Factory {
        fun create(
            container: ViewGroup,
            layoutInflater: LayoutInflater,
            adTracker: ForzaAdTracker,
            adLinkRouter: AdLinkRouter,
            webClientFactory: WebClientFactory,
            deepLinkActionsCallbackFactory: DeepLinkActionsCallbackFactory
        ): EntityInfoAdPresenter {
            return EntityInfoAdPresenterImpl(
                container = container,
                layoutInflater = layoutInflater,
                adTracker = adTracker,
                adLinkRouter = adLinkRouter,
                webClientFactory = webClientFactory,
                deepLinkActionsCallbackFactory = deepLinkActionsCallbackFactory
            )
        }
    }
}
