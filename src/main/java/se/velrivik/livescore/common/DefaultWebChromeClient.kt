/*
 * Handles requests from web content to open a new window. It creates a fresh WebView, hands it
 * back to the requesting WebView through the transport message, and records a click for the ad.
 * The new WebView never displays anything itself: its client catches every URL it is asked to load
 * and launches it as a browsable VIEW intent in another app. New-window links from ad content
 * therefore leave the app instead of rendering inside it.
 */
package se.velrivik.livescore.common

import android.annotation.TargetApi
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Message
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ads.controllers.tracking.ForzaAdTracker

class DefaultWebChromeClient(
    private val ad: ForzaAd,
    private val adTracker: ForzaAdTracker
) : WebChromeClient() {
    override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
        val context: Context = view.context

        WebView(context).apply {
            // Any URL loaded in the new window is handed to an external app instead
            webViewClient = object : WebViewClient() {
                private fun getIntent(uri: Uri) = Intent(Intent.ACTION_VIEW, uri).apply {
                    addCategory(Intent.CATEGORY_BROWSABLE)
                    // Starting an activity from a context that is not an Activity needs
                    // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
                    if (context !is Activity) {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                }

                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    val uri = Uri.parse(url)
                    val intent: Intent = getIntent(uri)
                    // If no installed app can handle the link, it is dropped without notice.
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                    }
                    // Returning true stops the new WebView from loading the URL itself.
                    return true
                }

                // Only API 24 and later call this overload; older devices use the String variant
                // above, which behaves the same.
                @TargetApi(Build.VERSION_CODES.N)
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    val uri: Uri = request.url
                    val intent = getIntent(uri)
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                    }
                    return true
                }
            }

            (resultMsg.obj as WebView.WebViewTransport).webView = this
            resultMsg.sendToTarget()

            // A click is recorded each time a window opens, even if no app can handle the URL.
            adTracker.trackClick(ad)
        }
        // Returning true tells WebView that a window was created, which matches the result message
        // sent above.
        return true
    }
}
