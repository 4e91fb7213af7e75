package se.velrivik.livescore.screens.playoff_trees.tree

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow
import se.velrivik.livescore.ad_system.AdRequestIntent
import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.view.web.AdWebView
import se.velrivik.livescore.domain.ContextEntityState
import se.velrivik.livescore.domain.ContextEntityType
import se.velrivik.livescore.domain.ContextualEntity
import se.velrivik.livescore.screens.playoff_trees.LocalAdRepository
import se.velrivik.livescore.screens.playoff_trees.LocalAdRequestFactory
import se.velrivik.livescore.screens.playoff_trees.LocalDeepLinkActionsCallbackFactory
import se.velrivik.livescore.screens.playoff_trees.LocalForzaAdTracker
import se.velrivik.livescore.screens.playoff_trees.LocalWebClientFactory

/**
 * The tournament's playoff-tree ad (written from PlayoffTree): null until the repository answers
 * with a playoff-tree ad, and null for no ad or an error.
 */
@Composable
internal fun rememberAd(tournamentId: Long, tournamentName: String): State<ForzaAd.WebViewAd.PlayoffTreeAd?> {
    val requestFactory = LocalAdRequestFactory.current
    val repository = LocalAdRepository.current
    return remember(tournamentId) {
        val entity = ContextualEntity(tournamentId, tournamentName, ContextEntityType.TOURNAMENT, ContextEntityState.NONE)
        repository.getAd(requestFactory.getAdRequest(AdRequestIntent.PlayoffTree(entity, tournamentId)))
            .asFlow()
            .map { (it as? AdResult.Success)?.ad as? ForzaAd.WebViewAd.PlayoffTreeAd }
    }.collectAsState(initial = null)
}

/**
 * The ad's page in a web view at the foot of the tree (written from PlayoffTree): the impression is
 * tracked once per ad, and the page's height is reported once the ad says it is displayed.
 */
@Composable
internal fun FooterAd(ad: ForzaAd.WebViewAd.PlayoffTreeAd, modifier: Modifier = Modifier, onHeight: (Dp) -> Unit) {
    val webClientFactory = LocalWebClientFactory.current
    val callbackFactory = LocalDeepLinkActionsCallbackFactory.current
    val tracker = LocalForzaAdTracker.current
    LaunchedEffect(ad) {
        tracker.trackImpression(ad)
    }
    AndroidView(
        modifier = modifier,
        factory = { context ->
            AdWebView(context).apply {
                webViewClient = webClientFactory.createWebViewClientForAd(
                    callbackFactory.getDeepLinkActionsCallback(ad, this, { onHeight(contentHeight.dp) })
                )
                webChromeClient = webClientFactory.createWebChromeClientForAd(ad)
                loadUrl(ad.webViewUrl)
            }
        }
    )
}
