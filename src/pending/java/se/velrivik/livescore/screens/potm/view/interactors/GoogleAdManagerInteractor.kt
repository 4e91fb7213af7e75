/*
 * Abstracts fetching an ad as an RxJava Observable of AdResult values.
 */
package se.velrivik.livescore.screens.potm.view.interactors

import io.reactivex.Observable
import se.velrivik.livescore.screens.potm.AdResult

interface GoogleAdManagerInteractor {

    fun getAd(): Observable<AdResult>

}
