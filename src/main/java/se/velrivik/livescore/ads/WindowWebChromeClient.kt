package se.velrivik.livescore.ads

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Message
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.fragment.app.Fragment

/**
 * Hands a page's window-open requests a new WebView whose [WindowWebViewClient] sends every
 * navigation to [openUriInNewWindow], as the coupon page's chrome client does.
 */
class WindowWebChromeClient(private val fragment: Fragment) : WebChromeClient() {

    override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
        val newWindowWebView = WebView(view.context)
        newWindowWebView.webViewClient = WindowWebViewClient(this)
        val transport = resultMsg.obj as WebView.WebViewTransport
        transport.webView = newWindowWebView
        resultMsg.sendToTarget()
        return true
    }

    fun openUriInNewWindow(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_BROWSABLE)
        // A detached fragment has no activity: the link is dropped.
        try {
            fragment.activity?.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }
}
