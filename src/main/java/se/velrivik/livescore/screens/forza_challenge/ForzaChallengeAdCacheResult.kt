/*
 * Outcome of a cache read: either a stored ad or a marker that none exists.
 */
package se.velrivik.livescore.screens.forza_challenge

import se.velrivik.livescore.ad_system.model.ForzaAd

sealed class ForzaChallengeAdCacheResult {
    data class AdAvailable(val ad: ForzaAd.WebViewAd.DefaultWebViewAd) : ForzaChallengeAdCacheResult()
    object AdNotAvailable : ForzaChallengeAdCacheResult()
}
