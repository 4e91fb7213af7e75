/*
 * Models the three outcomes of an ad request: a native ad, no ad, or an error.
 */
package se.velrivik.livescore.screens.potm.view.interactors

import se.velrivik.livescore.ad_system.model.ForzaAd

sealed class PotmAdResult {

    data class AdAvailable(
        val ad: ForzaAd.NativeAd
    ) : PotmAdResult()

    object NoAd : PotmAdResult()

    object Error : PotmAdResult()
}
