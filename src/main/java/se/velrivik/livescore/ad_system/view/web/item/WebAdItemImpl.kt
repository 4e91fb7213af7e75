/*
 * Wraps an AdWebView as a web ad item. Web-view calls go straight to that view. Holder behaviour
 * comes from an AdHolderItemImpl built around the given AdHolder, through Kotlin interface
 * delegation. Background colour is the one call that touches both the holder and the web view.
 */
package se.velrivik.livescore.ad_system.view.web.item

import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import se.velrivik.livescore.ad_system.MessageJsInterface
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolder
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolderItem
import se.velrivik.livescore.ad_system.view.ad_holder.AdHolderItemImpl
import se.velrivik.livescore.ad_system.view.web.AdWebView

internal class WebAdItemImpl(
    adHolder: AdHolder,
    override val adWebView: AdWebView
) : WebAdItem, AdHolderItem by AdHolderItemImpl(adHolder) {
    /**
     * Builds the interface object for this web view from the factory and registers it under the
     * factory's name, so page scripts can reach it by that name.
     */
    override fun addMessageJsInterface(messageJsInterfaceFactory: MessageJsInterface.Factory) {
        adWebView.addJavascriptInterface(messageJsInterfaceFactory.create(adWebView), messageJsInterfaceFactory.jsInterfaceName)
    }

    override fun loadUrl(url: String) {
        adWebView.loadUrl(url)
    }

    /**
     * Sets the colour on both the holder and the web view, so the two always match.
     */
    override fun setBackgroundColor(color: Int) {
        adHolder.setAdBackgroundColor(color)
        adWebView.setBackgroundColor(color)
    }

    override fun setWebChromeClient(webChromeClient: WebChromeClient) {
        adWebView.webChromeClient = webChromeClient
    }

    override fun setWebViewClient(webViewClient: WebViewClient) {
        adWebView.webViewClient = webViewClient
    }
}
