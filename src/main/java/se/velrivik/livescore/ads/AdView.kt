/*
 * Provides a WebView for ads with JavaScript, DOM storage, script-opened windows, autoplay without
 * a gesture and, from API 21, third-party cookies. A script popup such as window.open gets a
 * throwaway WebView, and its first URL is handed to the system as a VIEW intent. Touch handling
 * depends on two flags: dispatchTouchEvents gates every event before the view sees it, and
 * allowTouchMove decides whether the touch listener swallows move events. loadJavascript runs
 * script by loading a javascript: URL.
 */
package se.velrivik.livescore.ads

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import se.velrivik.livescore.Constants
import se.velrivik.livescore.ad_system.view.web.JavascriptWebView
import timber.log.Timber
import java.io.Serializable

/**
 * @param allowTouchMove if false all touch move events will be consumed.
 * @param dispatchTouchEvents if false all touch events will be consumed.
 */
open class AdView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        private val dispatchTouchEvents: Boolean = true
) : JavascriptWebView(decorateContext(context), attrs, defStyleAttr), Serializable {
    companion object {
        private const val TAG = "AdView"

        /**
         * This runs before the superclass constructor, so it has to be a companion function. Only
         * on API 21 and 22 is the context replaced by a configuration context built from an empty
         * Configuration.
         */
        private fun decorateContext(context: Context): Context {
            return if (Build.VERSION.SDK_INT in 21..22) {
                context.createConfigurationContext(Configuration())
            } else {
                context
            }
        }
    }

    /**
     * The touch listener sets this on any event it receives. Nothing in this class resets it.
     */
    var isViewTouched: Boolean = false

    var contentIsLoaded: Boolean = false

    /**
     * See [dispatchTouchEvents]
     */
    var allowTouchMove: Boolean = false

    /**
     * When this is non-null, toString returns it instead of the default object string.
     */
    var description: String? = null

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

        //cookies
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
        }

        // Allow DevTools debugging
        if (Constants.DEBUG) {
            setWebContentsDebuggingEnabled(true)
        }
        handleWindowOpen(context)
        // The listener returns true, consuming the event, only for ACTION_MOVE while
        // allowTouchMove is false. With the default false, drags are swallowed and taps still
        // reach the WebView.
        setOnTouchListener { _, motionEvent ->
            isViewTouched = true
            !allowTouchMove && motionEvent.action == MotionEvent.ACTION_MOVE
        }
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        isFocusable = true
        isFocusableInTouchMode = true
    }

    /**
     * Handles new window requests like this one:
     * ```
     * window.open(url,name,"width=500, height=200")
     * ```
     * by opening the URL with a VIEW intent, adding FLAG_ACTIVITY_NEW_TASK for a [context] which is not an [Activity].
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun handleWindowOpen(context: Context) {
        // The new WebView is returned through the WebViewTransport and sendToTarget. The engine
        // then loads the popup URL into it, which triggers shouldOverrideUrlLoading below.
        webChromeClient = object : WebChromeClient() {
            override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
                val newWebView = WebView(context)
                newWebView.webViewClient = object : WebViewClient() {
                    private fun getIntent(uri: Uri): Intent {
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)

                        // Starting an activity from a non-Activity context requires
                        // FLAG_ACTIVITY_NEW_TASK.
                        if (context !is Activity) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }

                        return intent
                    }

                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                        val uri = Uri.parse(url)
                        val intent = getIntent(uri)
                        try {
                            context.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            Timber.tag(TAG).w(e, "no activity for popup url")
                        }
                        // Returning true stops the popup WebView from loading the page itself, so
                        // it never shows content. A missing handler is logged and the URL is
                        // dropped.
                        return true
                    }

                    // On API 24 and above this overload receives the request. Older versions use
                    // the string overload above.
                    @TargetApi(Build.VERSION_CODES.N)
                    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                        val uri = request.url
                        val intent = getIntent(uri)
                        try {
                            context.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            Timber.tag(TAG).w(e, "no activity for popup url")
                        }
                        return true
                    }
                }

                (resultMsg.obj as WebView.WebViewTransport).webView = newWebView
                resultMsg.sendToTarget()
                return true
            }
        }
    }

    /**
     * When dispatchTouchEvents is false, super is never called. Neither the touch listener nor the
     * page receives the event, so isViewTouched stays false.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return dispatchTouchEvents && super.dispatchTouchEvent(ev)
    }

    override fun loadJavascript(javascript: String) {
        Timber.tag(TAG).d("load javascript: $javascript")
        // A javascript: URL runs the script in the currently loaded page.
        loadUrl("javascript: $javascript")
    }

    override fun toString(): String {
        return description ?: super.toString()
    }
}
