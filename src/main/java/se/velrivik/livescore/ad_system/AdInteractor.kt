/*
 * Contract for getting ads, either one stream per request intent or one shared stream fed by
 * emitted request intents.
 */
package se.velrivik.livescore.ad_system

import io.reactivex.Observable
import se.velrivik.livescore.ad_system.model.AdResult

interface AdInteractor {
    fun getAd(intent: AdRequestIntent): Observable<AdResult>

    fun observeAds(): Observable<AdResult>

    fun emitAdRequest(intent: AdRequestIntent)
}
