/*
 * Builds the WebViewClient and WebChromeClient for an ad web view. The client is given the action
 * callback, and deepLinkReceivedCallback defaults to a no-op.
 */
package se.velrivik.livescore.ad_system.view.web

import android.webkit.WebChromeClient
import android.webkit.WebViewClient

import se.velrivik.livescore.ad_system.model.ForzaAd

interface WebClientFactory {

    fun createWebViewClientForAd(
            callback: DeepLinkActionsCallback,
            deepLinkReceivedCallback: () -> Unit = {}
    ): WebViewClient

    fun createWebChromeClientForAd(ad: ForzaAd?): WebChromeClient
}
