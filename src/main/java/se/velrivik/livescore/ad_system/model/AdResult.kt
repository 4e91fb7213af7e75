/*
 * Outcome of one ad load: a loaded ad, a failure, or none.
 */
package se.velrivik.livescore.ad_system.model

sealed class AdResult {

    data class Success(val ad: ForzaAdContract) : AdResult()

    data class Error(val error: Throwable) : AdResult()

    object NoAd : AdResult()
}
