/*
 * Declares the source of player-of-the-match ads as a stream of ad outcomes.
 */
package se.velrivik.livescore.screens.potm.view.interactors

import io.reactivex.Observable

interface PotmAdInteractor {

    fun getAd(): Observable<PotmAdResult>
}
