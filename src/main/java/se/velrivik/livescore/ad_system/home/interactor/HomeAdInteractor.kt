/*
 * Supplies ad lookups as an Observable stream of HomeAdResult values.
 */
package se.velrivik.livescore.ad_system.home.interactor

import io.reactivex.Observable
import se.velrivik.livescore.ad_system.home.model.HomeAdResult

interface HomeAdInteractor {
    fun getAd(): Observable<HomeAdResult>
}
