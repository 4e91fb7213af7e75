/*
 * Configures a WebView for ads, with scripts, popup windows, DOM storage, third-party cookies and
 * autoplay without a tap all enabled and scrollbars hidden. Remote content debugging is turned on
 * only for debug builds.
 */
package se.velrivik.livescore.ad_system.view.web

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import logging.Logger
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.platform.disableForceDarkHack

class AdWebView @JvmOverloads constructor(
	context: Context,
	attributeSet: AttributeSet? = null,
	defStyleAttr: Int = 0,
	info: BuildInfo? = null
) : JavascriptWebView(context, attributeSet, defStyleAttr) {

	/**
	 * Runs the script with no result callback, so any value it returns is dropped, and then logs
	 * the script text.
	 */
	override fun loadJavascript(javascript: String) {
		evaluateJavascript(javascript, null)
		Logger.log("load javascript: " + javascript)
	}

	init {
		isVerticalScrollBarEnabled = false
		isHorizontalScrollBarEnabled = false
		settings.apply {
			javaScriptEnabled = true
			setSupportMultipleWindows(true)
			javaScriptCanOpenWindowsAutomatically = true
			domStorageEnabled = true
			mediaPlaybackRequiresUserGesture = false
		}
		CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)

		if (info?.isDebug == true) {
			WebView.setWebContentsDebuggingEnabled(true)
		}

		// Starts at full width but zero height, so the view takes no space until something resizes
		// it.
		layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
		isFocusable = true
		isFocusableInTouchMode = true
		disableForceDarkHack()
	}
}
