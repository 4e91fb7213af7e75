/*
 * Builds the WebView clients for an ad page. The view client gets a new WebDeepLinkHandler, made
 * by the injected producer from the given callback, together with the page-finished hook. The
 * chrome client gets the ad and the tracker.
 */
package se.velrivik.livescore.ad_system.view.web

import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import se.velrivik.livescore.ad_system.analytics.ForzaAdTracker
import se.velrivik.livescore.ad_system.model.ForzaAd

class WebClientFactoryImpl(
    private val forzaAdTracker: ForzaAdTracker,
    private val deepLinkHandlerProducer: (DeepLinkActionsCallback) -> WebDeepLinkHandler
) : WebClientFactory {

    override fun createWebViewClientForAd(
        deepLinkActionsCallback: DeepLinkActionsCallback,
        onPageFinished: () -> Unit
    ): WebViewClient =
        DefaultWebViewClient(
            deepLinkHandlerProducer.invoke(deepLinkActionsCallback),
            onPageFinished
        )

    /**
     * The ad may be null and is passed on unchanged.
     */
    override fun createWebChromeClientForAd(ad: ForzaAd?): WebChromeClient =
        DefaultWebChromeClient(ad, forzaAdTracker)
}
