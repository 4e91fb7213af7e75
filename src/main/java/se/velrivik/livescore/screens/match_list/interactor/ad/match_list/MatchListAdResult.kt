/*
 * Models each match-list ad outcome: none, a loaded ad, or an error.
 */
package se.velrivik.livescore.screens.match_list.interactor.ad.match_list

import se.velrivik.livescore.ad_system.model.ForzaAdContract

sealed class MatchListAdResult {
    object NoAd : MatchListAdResult()
    data class Success(val forzaAd: ForzaAdContract) : MatchListAdResult()
    /**
     * Both error subtypes expose their cause through the shared error property.
     */
    sealed class Error : MatchListAdResult() {
        abstract val error: Throwable

        data class Ad(override val error: Throwable): Error()
        data class Unknown(override val error: Throwable): Error()
    }
}
