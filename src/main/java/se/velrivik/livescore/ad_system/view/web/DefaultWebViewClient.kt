/*
 * Passes each navigation to the deep link handler, whose result decides whether the WebView loads
 * it, and runs a callback after every finished page.
 */
package se.velrivik.livescore.ad_system.view.web

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class DefaultWebViewClient(
    private val webDeepLinkHandler: WebDeepLinkHandler,
    private val onPageFinished: () -> Unit = {}
) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        onPageFinished.invoke()
    }

    // The view must be a JavascriptWebView, or the cast throws.
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        webDeepLinkHandler.handleUri(request.url, view as JavascriptWebView)
}
