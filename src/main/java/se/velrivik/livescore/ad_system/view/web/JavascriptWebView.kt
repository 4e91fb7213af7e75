/*
 * Base WebView for ad content, whose subclasses define how a JavaScript string is run in the page.
 */
package se.velrivik.livescore.ad_system.view.web

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

abstract class JavascriptWebView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    abstract fun loadJavascript(javascript: String)
}
