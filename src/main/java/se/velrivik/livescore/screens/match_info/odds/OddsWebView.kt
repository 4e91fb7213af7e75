/*
 * A scrollable, touchable AdView whose WebViewClient passes page-finished and load-error callbacks
 * to an optional listener. Each callback runs the default WebViewClient handling first. While no
 * listener is set, only that default handling runs.
 */
package se.velrivik.livescore.screens.match_info.odds

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import se.velrivik.livescore.ad_system.AdView

class OddsWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AdView(context, attrs, defStyleAttr, true) {

    /**
     * Can be replaced at any time; OddsView assigns a new one for each load.
     */
    var webPageListener: WebPageListener? = null

    init {
        isVerticalScrollBarEnabled = true
        allowTouchMove = true
        setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                webPageListener?.onPageFinished(view, url)
            }

            // Called for main-frame and subresource failures alike; the listener decides which
            // ones matter.
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                webPageListener?.onReceivedError(view, request, error)
            }
        })
    }

    /**
     * Mirrors the two WebViewClient callbacks with the same nullable parameters.
     */
    interface WebPageListener {
        fun onPageFinished(view: WebView?, url: String?)
        fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?)
    }
}
