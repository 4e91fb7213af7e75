package se.velrivik.livescore.ads

import android.net.Uri
import se.velrivik.livescore.ad_system.view.web.JavascriptWebView
import se.velrivik.livescore.ad_system.view.web.WebDeepLinkHandler

/**
 * Subinterface for the [WebDeepLinkHandler] dealing with deep links coming from an [AdController]
 */
interface AdControllerWebDeepLinkHandler : WebDeepLinkHandler {
    fun destroy()
    fun shouldTrackCancelledShare(): Boolean
    override fun handleUri(uri: Uri, view: JavascriptWebView): Boolean
}
