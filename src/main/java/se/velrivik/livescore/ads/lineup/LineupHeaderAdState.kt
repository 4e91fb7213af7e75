/*
 * Closed set of lineup header ad outcomes: a web view ad, no ad, or error.
 */
package se.velrivik.livescore.ads.lineup

import se.velrivik.livescore.ad_system.model.ForzaAd

sealed class LineupHeaderAdState {
    data class AdAvailable(val ad: ForzaAd.WebViewAd) : LineupHeaderAdState()
    object NoAd : LineupHeaderAdState()
    object Error : LineupHeaderAdState()
}
