/*
 * Passes every navigation to WebDeepLinkHandler, and its boolean result decides whether the
 * WebView skips loading the URL. Both overloads cast the view to AdView, so attaching this client
 * to any other WebView throws ClassCastException.
 */
package se.velrivik.livescore.common

import android.annotation.TargetApi
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import se.velrivik.livescore.ads.AdView
import se.velrivik.livescore.ads.WebDeepLinkHandler

class DefaultWebViewClient(private val webDeepLinkHandler: WebDeepLinkHandler) : WebViewClient() {

    /**
     * Only API 24 and later call this overload; older versions use the String overload below.
     */
    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url
        return webDeepLinkHandler.handleUri(uri, view as AdView)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val uri = Uri.parse(url)
        return webDeepLinkHandler.handleUri(uri, view as AdView)
    }
}
