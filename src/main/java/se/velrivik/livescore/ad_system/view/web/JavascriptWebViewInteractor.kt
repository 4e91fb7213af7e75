/*
 * Lets callers record an ad impression without touching the WebView directly.
 */
package se.velrivik.livescore.ad_system.view.web

interface JavascriptWebViewInteractor {
    fun trackImpression()
}
