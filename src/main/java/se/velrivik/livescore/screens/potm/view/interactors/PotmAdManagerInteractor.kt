/*
 * Contract that exposes a single ad fetch as an RxJava stream of PotmAdResult values.
 */
package se.velrivik.livescore.screens.potm.view.interactors

import io.reactivex.Observable

interface PotmAdManagerInteractor {
    fun getAd(): Observable<PotmAdResult>
}
