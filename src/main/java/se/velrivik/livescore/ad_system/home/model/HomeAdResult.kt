/*
 * Models the three outcomes of an ad request: an ad is available, there is no ad, or an error with
 * its Throwable.
 */
package se.velrivik.livescore.ad_system.home.model

import se.velrivik.livescore.ad_system.model.ForzaAdContract

sealed class HomeAdResult {
    data class AdAvailable(val ad: ForzaAdContract) : HomeAdResult()
    object NoAd : HomeAdResult()
    data class Error(val error: Throwable) : HomeAdResult()
}
