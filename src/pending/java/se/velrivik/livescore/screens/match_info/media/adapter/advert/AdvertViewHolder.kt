/*
 * Shows one web advert in the media list and records an impression once its page loads. Each
 * holder builds a single web ad presenter around its AdHolder view and a new ad web view. Every
 * bind hands the advert to that presenter, hides its header and applies fixed margins. The
 * presenter is created once per holder and reused across binds.
 */
package se.velrivik.livescore.screens.match_info.media.adapter.advert

import se.velrivik.livescore.ad_system.MessageWebInterface
import se.velrivik.livescore.ad_system.analytics.ForzaAdTracker
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolder
import se.velrivik.livescore.ad_system.view.web.AdWebView
import se.velrivik.livescore.ad_system.view.web.DeepLinkActionsCallbackFactory
import se.velrivik.livescore.ad_system.view.web.WebClientFactory
import se.velrivik.livescore.ad_system.view.web.item.WebAdItemImpl
import se.velrivik.livescore.ad_system.view.web.item.WebAdItemPresenterImpl
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.screens.match_info.media.adapter.MediaItem
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder
import se.velrivik.livescore.utils.uikit.R

class AdvertViewHolder(
    view: AdHolder,
    buildInfo: BuildInfo,
    webClientFactory: WebClientFactory,
    messageWebInterface: MessageWebInterface,
    private val adTracker: ForzaAdTracker,
    deepLinkActionsCallbackFactory: DeepLinkActionsCallbackFactory,
) : DelegateViewHolder(view) {

    /**
     * Built once per holder, so a recycled row reuses the same web view rather than creating one
     * per bind.
     */
    private val webAdItemPresenter = WebAdItemPresenterImpl(
        item = WebAdItemImpl(
            rootView = view,
            webView = AdWebView(itemView.context, buildInfo = buildInfo)
        ),
        webClientFactory = webClientFactory,
        deepLinkActionsCallbackFactory = deepLinkActionsCallbackFactory,
        messageWebInterface = messageWebInterface,
    )

    fun bind(contentItem: MediaItem.Advert) {
        // Impression tracking is tied to page load, so an ad whose page never loads records no
        // impression.
        webAdItemPresenter.setUpAd(
            ad = contentItem.ad,
            onPageLoad = { adTracker.trackImpression(contentItem.ad) },
            patchAdlibSuccessCallback = false,
        )
        webAdItemPresenter.hideHeader()
        // Margins are given as dimension resource ids, with matching start and end values.
        webAdItemPresenter.setMargins(
            start = R.dimen.h,
            top = R.dimen.j,
            end = R.dimen.h,
            bottom = R.dimen.b,
        )
    }
}
