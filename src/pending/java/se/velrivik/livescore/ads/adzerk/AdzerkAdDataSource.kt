/*
 * Declares a source that loads one ad for a request and returns its outcome as an Observable.
 */
package se.velrivik.livescore.ads.adzerk

import io.reactivex.Observable

import se.velrivik.livescore.ads.ad_request.AdzerkAdRequest

interface AdzerkAdDataSource {
    fun getAd(adRequest: AdzerkAdRequest, tag: String): Observable<AdzerkAdResult>
}
