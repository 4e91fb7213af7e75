/*
 * Models the outcome of loading one ad placement: a loaded ad, a failure with its cause, or no ad,
 * each exposing its placement.
 */
package se.velrivik.livescore.model.remote.data_source

import se.velrivik.livescore.ad_system.model.AdPlacement
import se.velrivik.livescore.ad_system.model.ForzaAdContract

sealed class BatchAdResult {

    abstract val placement: AdPlacement

    data class Success(val ad: ForzaAdContract) : BatchAdResult() {
        override val placement = ad.placement
    }

    data class Error(
        override val placement: AdPlacement,
        val error: Throwable) : BatchAdResult()

    data class NoAd(override val placement: AdPlacement) : BatchAdResult()
}
