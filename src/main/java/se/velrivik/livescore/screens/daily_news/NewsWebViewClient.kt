/*
 * Web view client that pushes the daily news properties into each finished page, then runs a
 * callback. It sends every navigation request to the deep link handler. The handler's boolean
 * decides whether the web view skips loading the URL itself.
 */
package se.velrivik.livescore.screens.daily_news

import android.annotation.TargetApi
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.google.gson.Gson

import se.velrivik.livescore.ad_system.view.web.JavascriptWebView
import se.velrivik.livescore.ad_system.view.web.WebDeepLinkHandler

class NewsWebViewClient(private val webDeepLinkHandler: WebDeepLinkHandler, private val dailyNewsProperties : Map<String, Any>, private val afterPageLoaded: () -> Unit) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        (view as JavascriptWebView).loadJavascript("setZenroMexProperties(${Gson().toJson(dailyNewsProperties)})")
        afterPageLoaded.invoke()
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url
        return webDeepLinkHandler.handleUri(url,view as JavascriptWebView)
    }

    /**
     * String overload used on older API levels; it parses the URL and calls the same handler, so
     * both paths route alike.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val uri = Uri.parse(url)
        return webDeepLinkHandler.handleUri(uri, view as JavascriptWebView)
    }
}
