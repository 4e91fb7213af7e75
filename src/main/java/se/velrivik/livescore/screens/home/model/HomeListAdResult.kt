/*
 * Outcome of loading a home-list ad: a success holding the ad, no ad, or a typed error.
 */
package se.velrivik.livescore.screens.home.model

import se.velrivik.livescore.ad_system.model.ForzaAdContract

internal sealed class HomeListAdResult {

    internal data class Success(val forzaAd: ForzaAdContract) : HomeListAdResult()

    object NoAd : HomeListAdResult()

    /**
     * Both error subtypes expose their cause through error, so callers can read it without
     * matching the subtype.
     */
    internal sealed class Error : HomeListAdResult() {

        abstract val error: Throwable

        internal data class Ad(
            override val error: Throwable,
        ) : Error()

        internal data class Unknown(
            override val error: Throwable,
        ) : Error()
    }
}
