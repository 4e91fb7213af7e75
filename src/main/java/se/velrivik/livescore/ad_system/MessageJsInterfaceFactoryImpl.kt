/*
 * Builds the JavaScript bridge for ad web views: each created interface parses JSON posted by the
 * page into an action and a params map, then dispatches it. change_theme injects a hidden iframe
 * whose source is a theme deep link, and drop_all_advert_targeting clears the shared
 * AdvertTargeting. update_advert_targeting passes the params to AdvertTargeting, and any other
 * action is only logged. Each interface is tied to the WebView it was created for, which receives
 * the theme command.
 */
package se.velrivik.livescore.ad_system

import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import logging.Logger
import se.velrivik.livescore.ad_system.advert_targeting.AdvertTargeting

class MessageJsInterfaceFactoryImpl(
    private val gson: Gson,
    private val advertTargeting: AdvertTargeting
) : MessageJsInterface.Factory {

    override val jsInterfaceName: String = "AndroidAdMessageHandler"

    override fun create(webView: WebView) = object : MessageJsInterface {
        @JavascriptInterface
        override fun postMessage(messageJson: String) {
            // Gson fills params with its default types, so JSON numbers arrive as Double and
            // nested objects as maps.
            val javascriptMessage = gson.fromJson(messageJson, JavascriptMessage::class.java)
            val action = javascriptMessage.action
            val params = javascriptMessage.params
            Logger.tagged("MessageJsInterface").log("Message received: $messageJson")
            Logger.tagged("MessageJsInterface").log("javascriptMessage: $javascriptMessage")
            Logger.tagged("MessageJsInterface").log("action: $action")
            Logger.tagged("MessageJsInterface").log("params: $params")
            when (action) {
                ACTION_CHANGE_THEME -> changeTheme(webView, params["ident"] as String)
                ACTION_DROP_ADVERT_TARGETING -> dropAllAdvertTargeting()
                ACTION_UPDATE_ADVERT_TARGETING -> updateAdvertTargeting(params)
                else -> Logger.tagged("MessageJsInterface")
                    .log("Unhandled action: $action with params $params")
            }
        }
    }

    private fun changeTheme(webView: WebView, ident: String) {
        // JavascriptInterface methods run on a background thread, so the WebView call is posted to
        // its UI thread.
        webView.post {
            val deeplink = "zenromex://change_theme?identifier=$ident"
            // gson.toJson turns the deep link into a quoted, escaped JavaScript string literal,
            // and the function wrapper keeps the const out of the page's global scope.
            val jsCommand = " const f = document.createElement('iframe');" +
                "f.src = ${gson.toJson(deeplink)};" +
                "f.style.display = 'none';" +
                "document.body.appendChild(f);"
            webView.evaluateJavascript("(function() { $jsCommand }())", null)
        }
    }

    private fun dropAllAdvertTargeting() {
        advertTargeting.dropAllAdvertTargeting()
    }

    private fun updateAdvertTargeting(params: Map<String, Any>) {
        advertTargeting.addParams(params)
    }

    internal data class JavascriptMessage(
        @SerializedName("action")
        val action: String,

        @SerializedName("params")
        val params: Map<String, Any>
    )

    private companion object {
        const val ACTION_CHANGE_THEME = "change_theme"
        const val ACTION_DROP_ADVERT_TARGETING = "drop_all_advert_targeting"
        const val ACTION_UPDATE_ADVERT_TARGETING = "update_advert_targeting"
    }
}
