/*
 * Shows a cached ad in the screen's WebView and passes pause and resume events on to that WebView.
 * When an ad is available, consumeAd installs a client from the injected factory and a chrome
 * client, then loads the ad's URL; any other result leaves the WebView as it is. Pop-up windows
 * opened by the page get a WebView that is never shown, and any navigation in it is sent out as an
 * ACTION_VIEW intent.
 */
package se.velrivik.livescore.multiball.screens.forza_challenge

import android.annotation.TargetApi
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Message
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle

import se.velrivik.livescore.R
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.screens.forza_challenge.ForzaChallengeAdCacheResult
import se.velrivik.livescore.utils.kotlin.exhaustive

class ForzaChallengeViewImpl(root: View, private val webViewClientFactory: ((WebView, ForzaAd.WebViewAd) -> WebViewClient)) : ForzaChallengeView {
    private val webView: WebView = root.findViewById(R.id.forza_challenge_web_view)

    override fun consumeAd(adResult: ForzaChallengeAdCacheResult) {
        if (adResult is ForzaChallengeAdCacheResult.AdAvailable) {
            val ad = adResult.ad
            // Both clients are set before loadUrl so that the first load already goes through
            // them.
            webView.webViewClient = webViewClientFactory(webView, ad)
            webView.webChromeClient = createWebChromeClient()
            webView.loadUrl(ad.webViewUrl)
        }
    }

    private fun createWebChromeClient() = object : WebChromeClient() {
        override fun onCreateWindow(
            view: WebView,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message
        ): Boolean {
            val context = view.context
            // This WebView is never attached to the layout; it only exists to catch the pop-up's
            // navigation.
            val newWebView = WebView(context)
            newWebView.webViewClient = object : WebViewClient() {
                private fun openUriInNewWindow(uri: Uri) {
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                        .addCategory(Intent.CATEGORY_BROWSABLE)
                    ContextCompat.startActivity(context, intent, null)
                }

                // This String overload is the one used on API levels below 24.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    val uri = Uri.parse(url)
                    openUriInNewWindow(uri)
                    return true
                }

                // On API 24 and above this request-based overload is called instead; it also opens
                // the URL externally.
                @TargetApi(Build.VERSION_CODES.N)
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    val url = request.url
                    openUriInNewWindow(url)
                    // consume the event
                    return true
                }
            }
            // The message carries a WebViewTransport; attaching the new WebView and sending the
            // message completes the window request, and returning true reports that a window was
            // created.
            val transport = resultMsg.obj as WebView.WebViewTransport
            transport.webView = newWebView
            resultMsg.sendToTarget()
            return true
        }
    }

    override fun consumeLifecycleEvent(event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> webView.onResume()
            Lifecycle.Event.ON_PAUSE -> webView.onPause()
            // All other events need no action, and listing them keeps the when complete for every
            // event.
            Lifecycle.Event.ON_START, Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_DESTROY, Lifecycle.Event.ON_ANY -> Unit
        }.exhaustive
    }
}
