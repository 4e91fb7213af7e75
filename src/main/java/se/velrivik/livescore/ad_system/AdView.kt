/*
 * A WebView subclass that shows ad content with JavaScript, DOM storage, autoplaying media and
 * third-party cookies enabled. Construction installs a chrome client that places any popup window
 * into a separate WebView, whose navigations are sent out as view intents. It also sets a touch
 * listener that records touches and can swallow move gestures. JavaScript runs by loading a
 * javascript: URL, and description, when set, replaces the default toString.
 */
package se.velrivik.livescore.ad_system

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import java.io.Serializable

import se.velrivik.livescore.ad_system.view.web.JavascriptWebView

import logging.Logger

open class AdView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyle: Int = 0,
	private val dispatchTouchEvents: Boolean = true
) : JavascriptWebView(context, attrs, defStyle), Serializable {

	var description: String? = null
	var isViewTouched = false
	var allowTouchMove = false

	init {
		isVerticalScrollBarEnabled = false
		isHorizontalScrollBarEnabled = false
		settings?.apply {
			javaScriptEnabled = true
			setSupportMultipleWindows(true)
			javaScriptCanOpenWindowsAutomatically = true
			domStorageEnabled = true
			mediaPlaybackRequiresUserGesture = false
		}
		CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
		handleWindowOpen(context)
		// Returning true consumes the event: while allowTouchMove is false, ACTION_MOVE events are
		// eaten and never reach the WebView, while other actions pass through. isViewTouched is
		// set on every event and is not reset in this class.
		setOnTouchListener { _, event ->
			isViewTouched = true
			if (allowTouchMove) false
			else event.action == MotionEvent.ACTION_MOVE
		}

		layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

		isFocusable = true
		isFocusableInTouchMode = true
	}

	private fun handleWindowOpen(context: Context) {
		webChromeClient = object : WebChromeClient() {
			override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
				val popUp = WebView(context).apply {
					webViewClient = object : WebViewClient() {
						private fun getIntent(uri: Uri): Intent = Intent(Intent.ACTION_VIEW, uri).apply {
							addCategory(Intent.CATEGORY_BROWSABLE)
							// Starting an activity from a context that is not an Activity requires
							// FLAG_ACTIVITY_NEW_TASK.
							if (context !is Activity) {
								addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
							}
						}

						// Every URL the popup tries to load is opened with an ACTION_VIEW intent
						// instead, and is never loaded in the popup. If no app can handle it, the
						// URL is only logged.
						override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
							try {
								context.startActivity(getIntent(request.url))
							} catch (e: ActivityNotFoundException) {
								Logger.tag("AdView").debug("no activity for url: ${request.url}")
							}
							return true
						}
					}
				}
				(resultMsg.obj as WebView.WebViewTransport).webView = popUp
				resultMsg.sendToTarget()
				return true
			}
		}
	}

	/**
	 * When dispatchTouchEvents is false, every touch is refused before it reaches the WebView or
	 * its touch listener.
	 */
	override fun dispatchTouchEvent(ev: MotionEvent): Boolean =
		dispatchTouchEvents && super.dispatchTouchEvent(ev)

	override fun loadJavascript(javascript: String) {
		Logger.tag("AdView").debug("load javascript: $javascript")
		loadUrl("javascript: $javascript")
	}

	override fun toString(): String = description ?: super.toString()

	companion object
}
