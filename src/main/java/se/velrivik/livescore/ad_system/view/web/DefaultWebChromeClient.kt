/*
 * Handles an ad's request for a new window by handing WebView a helper WebView that is never
 * attached to a layout. The helper sends its first navigation out to an external app instead of
 * loading it. A click is tracked natively when the window is created, and again through the click
 * hook script in the ad when the helper navigates.
 */
package se.velrivik.livescore.ad_system.view.web

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Message
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import se.velrivik.livescore.ad_system.analytics.ForzaAdTracker
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.utils.android.loadJavascript

class DefaultWebChromeClient(private val ad: ForzaAd?, private val adTracker: ForzaAdTracker): WebChromeClient() {

	override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
		// Windows that were not opened by a user gesture are refused, and no click is tracked for
		// them.
		if (!isUserGesture) {
			return false
		}

		val context = view.context
		val adView = view
		val newWebView = WebView(context)
		newWebView.webViewClient = object : WebViewClient() {
			private fun getIntent(uri: Uri): Intent {
				val intent = Intent(Intent.ACTION_VIEW, uri)
				intent.addCategory(Intent.CATEGORY_BROWSABLE)
				// Starting an activity from a context that is not an Activity needs the new-task
				// flag.
				if (context !is Activity) {
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
				}
				return intent
			}

			override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
				val uri = request.url
				val intent = getIntent(uri)
				try {
					context.startActivity(intent)
				} catch (e: ActivityNotFoundException) {
					// No installed app can open this link.
				}
				adView.loadJavascript(WebHook.TRACK_CLICK.js)
				// Returning true stops the helper view from loading the page itself.
				return true
			}
		}

		(resultMsg.obj as WebView.WebViewTransport).setWebView(newWebView)
		resultMsg.sendToTarget()
		ad?.let { adTracker.trackClick(it) }
		return true
	}
}
