/*
 * Presents a web ad by wiring the item's web view to clients built for the given ad, then loading
 * its URL and adding the view to the holder. Holder presenter calls are forwarded to an
 * AdHolderPresenterDelegate that wraps the same item. setUpAd does not show the ad itself; that
 * happens later, in the deep-link callback's display lambda.
 */
package se.velrivik.livescore.ad_system.view.web.item

import android.graphics.Color
import se.velrivik.livescore.ad_system.MessageJsInterface
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolderPresenter
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolderPresenterDelegate
import se.velrivik.livescore.ad_system.view.web.DeepLinkActionsCallbackFactory
import se.velrivik.livescore.ad_system.view.web.WebClientFactory

internal class WebAdItemPresenterImpl(
    private val webAdItem: WebAdItem,
    private val webClientFactory: WebClientFactory,
    private val deepLinkActionsCallbackFactory: DeepLinkActionsCallbackFactory,
    private val messageJsInterfaceFactory: MessageJsInterface.Factory
) : WebAdItemPresenter, AdHolderPresenter by AdHolderPresenterDelegate(webAdItem) {
    override fun setUpAd(forzaAd: ForzaAd.WebViewAd, onDisplayListener: () -> Unit, forceLoad: Boolean, transparentBackground: Boolean) {

        with(webAdItem.adWebView) {
            // The deep-link callback gets the ad, this web view and a lambda. The lambda shows the
            // ad and then notifies the caller, so visibility and onDisplayListener happen
            // together, in that order, only when the lambda runs.
            webAdItem.setWebViewClient(
                webClientFactory.createWebViewClientForAd(
                    deepLinkActionsCallbackFactory.getDeepLinkActionsCallback(
                        forzaAd,
                        this,
                        {
                            webAdItem.showAd()
                            onDisplayListener.invoke()
                        }
                    )
                )
            )
            webAdItem.setWebChromeClient(webClientFactory.createWebChromeClientForAd(forzaAd))
            // Switches to software rendering before the URL loads, per the helper's own comment on
            // a hardware-acceleration animation bug.
            handleHWAAnimationBug()
            webAdItem.addMessageJsInterface(messageJsInterfaceFactory)
            // Loads only when forced or when the view is not already on this URL. For example,
            // calling twice with the same ad and forceLoad false keeps the current page without
            // reloading.
            if (forceLoad || forzaAd.webViewUrl != webAdItem.adWebView.url)
                webAdItem.loadUrl(forzaAd.webViewUrl)
            // Without the flag, no colour is set here and the current background stays.
            if (transparentBackground) webAdItem.setBackgroundColor(Color.TRANSPARENT)
            // Runs last, so the view added under the name web_ad already has its clients, its
            // script interface and its URL request in place.
            webAdItem.addContentView(
                name = "web_ad",
                view = this,
                height = 0
            )
        }
    }
}
