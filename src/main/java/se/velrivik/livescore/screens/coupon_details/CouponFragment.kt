/*
 * Shows a coupon web page in a WebView, with JavaScript on and the bridge object exposed to the
 * page as "Android". The Kodein container is built lazily: it extends the nearest enclosing
 * container and adds the coupon screen module, which supplies the bridge object and the page URL.
 * Windows the page opens get a hidden WebView whose navigations are sent to an external
 * ACTION_VIEW intent rather than loaded in the app. onCreateView must have run before
 * onActivityCreated, because the WebView is looked up in the fragment's view.
 */
package se.velrivik.livescore.screens.coupon_details

import android.annotation.SuppressLint
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.erased.instance
import se.velrivik.livescore.R
import se.velrivik.livescore.screens.coupon_details.web.CouponWebAppInterface
import se.velrivik.livescore.utils.kotlin.unsafeLazy

class CouponFragment : Fragment(), KodeinAware {

    override var kodein = run {
        // The module array is built when the fragment is constructed, before the lazy block runs;
        // importOnce keeps a module from being imported twice into the same container.
        val modules = arrayOf(couponScreenModule(this))
        Kodein.lazy {
            val fragment = this@CouponFragment
            val parent = fragment.parentFragment
            val fragmentContext = fragment.context
            // Extends the closest Kodein: the parent fragment's, else the first one in the context chain,
            // else the application's
            if (parent is KodeinAware) {
                extend(parent.kodein)
            } else if (fragmentContext != null) {
                var current: Any? = fragmentContext
                // Walks down the ContextWrapper base contexts, skipping the fragment itself, until
                // it finds a KodeinAware object or the chain ends with null.
                while (current != null && (current == fragment || current !is KodeinAware)) {
                    current = (current as? ContextWrapper)?.baseContext
                }
                val closestKodein = (current as? KodeinAware)?.kodein
                    ?: (fragmentContext.applicationContext as KodeinAware).kodein
                extend(closestKodein)
            }
            for (module in modules) {
                importOnce(module)
            }
        }
    }
    /**
     * Caches the first lookup, so it must not be read before the view exists; a null view makes
     * the cast throw.
     */
    private val webView by unsafeLazy { view?.findViewById<View>(R.id.web_view) as WebView }
    private val couponWebAppInterface by instance<CouponWebAppInterface>()
    /**
     * The tag picks out this String binding from any other String bindings in the container.
     */
    private val couponWebInterfaceUrl by instance<String>(tag = "coupon_web_interface_url")

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        with(webView.settings) {
            javaScriptEnabled = true
            // Both window settings are needed so that a page's window.open reaches onCreateWindow
            // below.
            setSupportMultipleWindows(true)
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
        }
        webView.addJavascriptInterface(couponWebAppInterface, "Android")
        webView.webChromeClient = createWindowWebChromeClient()
        // Loaded last, so the page starts with JavaScript, the bridge and the chrome client in place.
        webView.loadUrl(couponWebInterfaceUrl)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.coupon_fragment, container, false) as ViewGroup
    }

    private fun createWindowWebChromeClient() =
        object : WebChromeClient() {
            override fun onCreateWindow(
                view: WebView,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message
            ): Boolean {
                val href = this.createWindowWebView()
                // The new WebView goes back through the message's transport, and sending the
                // message completes the window; returning true tells the WebView that a window was
                // made.
                val transport = resultMsg.obj as WebView.WebViewTransport
                transport.webView = href
                resultMsg.sendToTarget()
                return true
            }

            private fun createWindowWebView(): WebView {
                val newWindowWebView = WebView(requireContext())
                newWindowWebView.webViewClient = createWindowWebViewClient()
                return newWindowWebView
            }

            private fun createWindowWebViewClient() = object : WebViewClient() {
                // Returning true stops the popup WebView from loading anything itself, so every
                // URL it is given is opened externally.
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    val url = request.url
                    openUriInNewWindow(url)
                    return true
                }
            }

            fun openUriInNewWindow(uri: Uri) {
                val intent = Intent(Intent.ACTION_VIEW, uri).also {
                    it.addCategory(Intent.CATEGORY_BROWSABLE)
                }
                // After the fragment is detached, activity is null and the link is silently
                // dropped.
                activity?.startActivity(intent)
            }
        }
}
