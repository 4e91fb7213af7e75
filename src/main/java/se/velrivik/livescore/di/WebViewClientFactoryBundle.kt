/*
 * Bundles a WebView and a web-view ad into one value-equal data object.
 */
package se.velrivik.livescore.di

import android.webkit.WebView
import se.velrivik.livescore.ad_system.model.ForzaAd

data class WebViewClientFactoryBundle(
    val webView: WebView,
    val ad: ForzaAd.WebViewAd
)
