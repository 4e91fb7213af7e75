/*
 * Shows a targeted odds ad in a list row by handing it to a web ad presenter. The presenter wraps
 * an AdWebView built from the row's context and the injected factories. It is created once with
 * the holder and reused on every bind.
 */
package se.velrivik.livescore.ad_system.targeted_odds.view.body

import se.velrivik.livescore.ad_system.MessageJsInterface
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolder
import se.velrivik.livescore.ad_system.view.web.AdWebView
import se.velrivik.livescore.ad_system.view.web.DeepLinkActionsCallbackFactory
import se.velrivik.livescore.ad_system.view.web.WebClientFactory
import se.velrivik.livescore.ad_system.view.web.item.WebAdItemImpl
import se.velrivik.livescore.ad_system.view.web.item.WebAdItemPresenter
import se.velrivik.livescore.ad_system.view.web.item.WebAdItemPresenterImpl
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder

class TargetedOddsBodyViewHolder(
    private val adHolder: AdHolder,
    private val webClientFactory: WebClientFactory,
    private val messageJsInterfaceFactory: MessageJsInterface.Factory,
    private val buildInfo: BuildInfo,
    private val onDisplayListener: (ForzaAd) -> Unit,
    private val deepLinkActionsCallbackFactory: DeepLinkActionsCallbackFactory,
) : DelegateViewHolder(adHolder) {

    /**
     * Built during construction, so each holder keeps one web view for its whole lifetime instead
     * of creating one per bind.
     */
    private val webAdPresenter = createWebAdPresenter()

    private fun createWebAdPresenter(): WebAdItemPresenter {
        return WebAdItemPresenterImpl(
            WebAdItemImpl(
                adHolder,
                AdWebView(itemView.context, info = buildInfo)
            ),
            webClientFactory,
            deepLinkActionsCallbackFactory,
            messageJsInterfaceFactory,
        )
    }

    /**
     * The header is hidden before the ad is set up. The display callback captures this ad, so the
     * listener reports the ad that was bound in this call.
     */
    fun bindTargetedOddsAd(ad: ForzaAd.WebViewAd.TargetedOddsAd) {
        webAdPresenter.hideHeader()
        webAdPresenter.setUpAd(ad, { onDisplayListener(ad) }, false)
    }
}
