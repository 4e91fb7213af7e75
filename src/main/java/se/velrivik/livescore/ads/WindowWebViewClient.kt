/*
 * Hands every URL the WebView tries to navigate to over to
 * WindowWebChromeClient.openUriInNewWindow. It returns true so the WebView itself never loads it.
 * The string-based and request-based overloads do the same thing, and the request-based one is
 * used from Android N on.
 */
package se.velrivik.livescore.ads

import android.annotation.TargetApi
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

// Opens every navigation in a new window instead of loading it in place.
class WindowWebViewClient(private val chromeClient: WindowWebChromeClient) : WebViewClient() {

  override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
    val uri = Uri.parse(url)
    chromeClient.openUriInNewWindow(uri)
    return true
  }

  @TargetApi(Build.VERSION_CODES.N)
  override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
    val uri = request.url
    chromeClient.openUriInNewWindow(uri)
    return true
  }

}
