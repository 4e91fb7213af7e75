/*
 * Records an impression by running the impression hook script inside the wrapped view.
 */
package se.velrivik.livescore.ad_system.view.web

class JavascriptWebViewInteractorImpl(val webView: JavascriptWebView) : JavascriptWebViewInteractor {

    override fun trackImpression() {
        webView.loadJavascript(WebHook.TRACK_IMPRESSION.js)
    }
}
