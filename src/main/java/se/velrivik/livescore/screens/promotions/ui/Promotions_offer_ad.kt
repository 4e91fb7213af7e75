/*
 * Shows a full-screen promotion ad: a status-bar strip in the theme's primary variant colour, a
 * WebView that loads the offer ad's URL, and a continue card that calls onFinish. Factories read
 * from composition locals set up the WebView's script interface, clients and deep-link handling.
 * The view's tag keeps the last loaded URL, so recomposition reloads only when that URL changes.
 */
package se.velrivik.livescore.screens.promotions.ui

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import se.velrivik.livescore.ad_system.view.web.AdWebView
import se.velrivik.livescore.features.model.Promotions

@Composable
fun OfferAd(state: Promotions.Offer, onFinish: () -> Unit) {
    val analytics = LocalAnalytics.current
    val ad = state.ad

    // Keyed on ad, so the impression is tracked when the ad first appears and again only when a
    // different ad arrives, not on every recomposition.
    LaunchedEffect(ad) {
        analytics.trackAdImpression(ad)
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.navigationBarsPadding()
    ) {
        // status bar - use primary variant color
        Box(modifier = Modifier.fillMaxWidth().windowInsetsTopHeight(WindowInsets.statusBars).background(color = MaterialTheme.colors.primaryVariant))
        // These locals are read in composable scope because the AndroidView factory lambda is not
        // composable and cannot read them.
        val messageJsInterfaceFactory = LocalMessageJsInterfaceFactory.current
        val webClientFactory = LocalWebClientFactory.current
        val deepLinkActionsCallbackFactory = LocalDeepLinkActionsCallbackFactory.current
        AndroidView(
            modifier = Modifier.fillMaxWidth().weight(1f),
            factory = { context ->
                AdWebView(context).apply {
                    layoutParams = android.view.ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    // Registered before loadUrl so the interface is present when the page loads.
                    addJavascriptInterface(messageJsInterfaceFactory.create(this), messageJsInterfaceFactory.jsInterfaceName)
                    webViewClient = webClientFactory.createWebViewClientForAd(deepLinkActionsCallbackFactory.getDeepLinkActionsCallback(ad, this))
                    webChromeClient = webClientFactory.createWebChromeClientForAd(ad)
                    handleHWAAnimationBug(this)
                    // The tag records the URL just loaded; update compares against it.
                    tag = ad.webViewUrl
                    loadUrl(ad.webViewUrl)
                }
            },
            update = {
                if (it.tag != ad.webViewUrl) {
                    // Update runs on recomposition; if a new ad has the same webViewUrl, the page
                    // is left as is.
                    it.tag = ad.webViewUrl
                    it.loadUrl(ad.webViewUrl)
                }
            }
        )

        // Only this card calls onFinish; the composable never dismisses itself.
        Card(
            modifier = Modifier.fillMaxWidth().height(48.dp).clickable(onClick = { onFinish() }),
            content = {
                Text("App.Continue".res(), Modifier.padding(16.dp))
            }
        )
    }
}

/**
 * The software layer applies to this one view only.
 */
private fun handleHWAAnimationBug(view: WebView) {
    // work around for the hardware animation bug
    view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
}
