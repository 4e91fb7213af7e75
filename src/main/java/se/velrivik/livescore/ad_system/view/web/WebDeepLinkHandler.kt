/*
 * Contract for turning a web view URI into native handling. SCHEME marks the app's own deep links.
 */
package se.velrivik.livescore.ad_system.view.web

import android.net.Uri

interface WebDeepLinkHandler {
    fun handleUri(uri: Uri, view: JavascriptWebView): Boolean

    companion object {
        const val SCHEME = "velrivik"
    }
}
