/*
 * Shows a web advert that fills its space, with a round close button drawn over its top-right
 * corner. PopupAd reads two composition locals, a JS interface factory and a web client factory,
 * and uses them to build one AdWebView. It stores the loaded url in the view's tag so that
 * recomposing does not reload the page. The close button and the web client's hide request both
 * call onDismiss, and the caller is the one that removes the popup.
 */
package se.velrivik.livescore.ad_system.popup_advert

import android.net.Uri
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.RippleConfiguration
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import se.velrivik.livescore.ad_system.view.web.AdWebView
import se.velrivik.livescore.ad_system.view.web.DeepLinkActionsCallback
import se.velrivik.livescore.ad_system.view.web.openDeepLink
import se.velrivik.livescore.core.ImplicitIntentFactory

/**
 * Nothing here hides the popup by itself. Both ways of dismissing only call onDismiss, so the
 * caller must stop composing PopupAd for it to go away.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PopupAd(contentUrl: String, onDismiss: () -> Unit) {
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {

        // Both factories are read in composable scope because the AndroidView factory lambda is
        // not composable and cannot read composition locals itself.
        val messageJsInterfaceFactory = localMessageJsInterfaceFactory.current
        val webClientFactory = localWebClientFactory.current

        // The factory builds one WebView; update loads only a contentUrl the view has not loaded,
        // so a new url reuses the same view.
        AndroidView(
            factory = { context ->
                AdWebView(context).apply {
                    // MATCH_PARENT makes the WebView fill the bounds AndroidView gives it.
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )

                    // The interface is registered before loadUrl below, so it is available to the
                    // first page that loads.
                    addJavascriptInterface(
                        messageJsInterfaceFactory.create(this),
                        messageJsInterfaceFactory.jsInterfaceName
                    )

                    // Of the callback's events, only hideAd and deep links have an effect in the
                    // popup. betPlaced, displayAd and setAdHeight do nothing here.
                    webViewClient = webClientFactory.createWebViewClientForAd(object : DeepLinkActionsCallback {
                        override fun hideAd() {
                            onDismiss()
                        }

                        // Returns whatever openDeepLink reports for this uri, using the context
                        // that was passed to the factory lambda.
                        override fun openUriFromDeepLink(
                            uri: Uri,
                            implicitIntentFactory: ImplicitIntentFactory
                        ): Boolean = uri.openDeepLink(implicitIntentFactory, context)

                        override fun betPlaced(uri: Uri) {}

                        override fun displayAd(index: Int) {}

                        override fun setAdHeight(height: Int) {}
                    })
                    // The chrome client is built with a null argument, unlike the web client,
                    // which gets the callback above.
                    webChromeClient = webClientFactory.createWebChromeClientForAd(null)

                    // The tag is set before loading so the first update pass, which gets the same
                    // contentUrl, finds a match and does not load the page again.
                    tag = contentUrl
                    loadUrl(contentUrl)
                }
            },
            update = {
                if (it.tag != contentUrl) {
                    it.tag = contentUrl
                    it.loadUrl(contentUrl)
                }
            }
        )

        // Ripple on the close button uses the surface color with fixed alpha values
        CompositionLocalProvider(LocalRippleConfiguration provides RippleConfiguration(
            MaterialTheme.colors.surface,
            RippleAlpha(0.16f, 0.24f, 0.08f, 0.24f)
        )) {
            // The button is declared after AndroidView in the Box, so it draws above the WebView.
            // TopEnd places it in the corner with 8dp padding.
            Button(
                onClick = onDismiss,
                modifier = Modifier
                    .padding(8.dp)
                    .align(Alignment.TopEnd)
                    .size(32.dp),
                shape = CircleShape,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = MaterialTheme.colors.onSurface,
                    contentColor = MaterialTheme.colors.surface
                ),
                contentPadding = PaddingValues(0.dp),
            ) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        }
    }
}
