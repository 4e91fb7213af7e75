package se.velrivik.livescore.ad_system.home.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.view.web.DeepLinkActionsCallbackFactory
import se.velrivik.livescore.ad_system.view.web.WebClientFactory

/**
 * The home list's ad slot, one entry point for each ad kind (called by
 * activities/home/HomeAdHandlerImpl). Impressions are not tracked here: the home tab reports them
 * through its ad visibility state.
 */
interface HomeAdPresenter {
    fun showBannerAd(ad: ForzaAd.BannerAd)
    fun showProgrammaticAd(ad: ForzaAd.ProgrammaticAd)
    fun showImageAd(ad: ForzaAd.ImageAd)
    fun showWebViewAd(ad: ForzaAd.WebViewAd)
    fun setOnAdClickListener(listener: View.OnClickListener)
    fun hideAd()

    companion object Factory {
        fun create(
            container: ViewGroup,
            layoutInflater: LayoutInflater,
            webClientFactory: WebClientFactory,
            deepLinkActionsCallbackFactory: DeepLinkActionsCallbackFactory
        ): HomeAdPresenter = HomeAdPresenterImpl(container, layoutInflater, webClientFactory, deepLinkActionsCallbackFactory)
    }
}
