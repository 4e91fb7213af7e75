/*
 * Builds a deep-link callback bound to one web ad and its view, and both lambdas default to doing
 * nothing.
 */
package se.velrivik.livescore.ad_system.view.web

import se.velrivik.livescore.ad_system.model.ForzaAd

interface DeepLinkActionsCallbackFactory {
    fun getDeepLinkActionsCallback(
        ad: ForzaAd.WebViewAd,
        adView: AdWebView,
        onDisplayAd: () -> Unit = {},
        onBetPlaced: () -> Unit = {}
    ): DeepLinkActionsCallback
}
