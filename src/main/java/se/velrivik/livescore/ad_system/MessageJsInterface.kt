/*
 * Contract for a JavaScript-callable message sink, plus a factory that builds one per WebView and
 * supplies a name for it.
 */
package se.velrivik.livescore.ad_system

import android.webkit.JavascriptInterface
import android.webkit.WebView

interface MessageJsInterface {

    @JavascriptInterface
    fun postMessage(message: String)

    interface Factory {
        val jsInterfaceName: String

        fun create(webView: WebView): MessageJsInterface
    }
}
