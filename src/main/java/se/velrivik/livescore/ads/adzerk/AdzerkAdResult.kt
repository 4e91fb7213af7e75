/*
 * Models the three outcomes of requesting an ad: an ad, no ad, or a failure.
 */
package se.velrivik.livescore.ads.adzerk

import se.velrivik.livescore.ads.AdzerkAd

sealed class AdzerkAdResult {
    data class AdAvailable(val ad: AdzerkAd) : AdzerkAdResult()
    object NoAd : AdzerkAdResult()
    data class Error(val error: Throwable) : AdzerkAdResult()
}
