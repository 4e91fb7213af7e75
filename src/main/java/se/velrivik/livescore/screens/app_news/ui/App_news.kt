/*
 * Shows a full-screen news page: a status-bar-height strip in the primary variant color, then
 * either an empty filler or a WebView loading the state's content URL, and a 48dp clickable card
 * at the bottom that calls onFinish. The WebView gets a JavaScript interface and its web and
 * chrome clients from composition locals. Its client callback only opens deep links, and the ad
 * callbacks do nothing. Both content branches take weight 1f, so the card stays at the bottom
 * whether or not a URL is present.
 */
package se.velrivik.livescore.screens.app_news.ui

import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import se.velrivik.livescore.ad_system.view.web.AdWebView
import se.velrivik.livescore.ad_system.view.web.DeepLinkActionsCallback
import se.velrivik.livescore.ad_system.view.web.openDeepLink
import se.velrivik.livescore.core.ImplicitIntentFactory
import se.velrivik.livescore.features.model.AppNews

@Composable
fun AppNews(state: AppNews, onFinish: () -> Unit) {
    // navigationBarsPadding keeps the bottom card above the system navigation bar.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .navigationBarsPadding()
    ) {
        // Apply color of primary variant for the status bar on the background.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .windowInsetsTopHeight(WindowInsets.statusBars)
                .background(MaterialTheme.colors.primaryVariant)
        )
        // When contentUrl is null, the empty box still takes the remaining height through weight
        // 1f.
        when (val url = state.contentUrl) {
            null -> Box(Modifier
                .fillMaxWidth()
                .weight(1f))
            else -> {
                // The locals are read here, during composition, because the AndroidView factory
                // lambda is not composable and cannot read them itself.
                val factory = LocalMessageJsInterfaceFactory.current
                val clientFactory = LocalWebClientFactory.current
                // AndroidView runs factory once to build the view and calls update afterwards, so
                // the interface and clients are in place before the first loadUrl.
                AndroidView(
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    factory = { ctx: Context ->
                        AdWebView(ctx).apply {
                            // MATCH_PARENT lets the WebView fill the space that the weighted
                            // modifier gives the AndroidView.
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            // The interface object is created for this WebView and registered
                            // under the factory's name, which is the name page scripts use to
                            // reach it.
                            addJavascriptInterface(
                                factory.create(this),
                                factory.jsInterfaceName
                            )
                            // Add WebViewClients to open deeplinks
                            webViewClient = clientFactory.createWebViewClientForAd(
                                object : DeepLinkActionsCallback {
                                    // Deep links are opened with the WebView's context, and the
                                    // Boolean result is handed back to the client.
                                    override fun openUriFromDeepLink(
                                        uri: Uri,
                                        implicitIntentFactory: ImplicitIntentFactory
                                    ): Boolean = uri.openDeepLink(implicitIntentFactory, ctx)

                                    // This screen ignores the bet and ad callbacks, so these
                                    // overrides only satisfy the interface.
                                    override fun betPlaced(uri: Uri) {}

                                    override fun displayAd(position: Int) {}

                                    override fun hideAd() {}

                                    override fun setAdHeight(height: Int) {}
                                }
                            )
                            webChromeClient = clientFactory.createWebChromeClientForAd(null)
                        }
                    },
                    update = { it.loadUrl(url) }
                )
            }
        }
        // The whole fixed-height card is the click target for closing the screen.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .clickable(onClick = { onFinish() })
        ) {
            ScoreAlertsFullscreen()
        }
    }
}
