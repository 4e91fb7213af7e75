/*
 * Loads an ad through the remote service and maps the outcome to an ad result. A missing url fails
 * at once. Otherwise the request is deferred until subscription.
 */
package se.velrivik.livescore.ads.adzerk

import io.reactivex.Observable

import se.velrivik.livescore.ads.ad_request.AdzerkAdRequest
import se.velrivik.livescore.remote.RemoteService
import se.velrivik.livescore.utils.rx.just

class AdzerkAdDataSourceImpl(
        private val remoteService: RemoteService
) : AdzerkAdDataSource {

    override fun getAd(adRequest: AdzerkAdRequest, tag: String): Observable<AdzerkAdResult> {
        val url = adRequest.adzerkConfig.url
        // A null or empty url emits an Error at once, without contacting the remote service.
        if (url.isNullOrEmpty()) {
            return AdzerkAdResult.Error(RuntimeException("No url in adzerkConfig")).just<AdzerkAdResult>()
        }
        // fromCallable runs the request only when subscribed, on the subscribing thread, and an
        // exception it throws reaches subscribers as onError.
        return Observable.fromCallable<AdzerkAdResult> {
            val ad = remoteService.requestAd(adRequest.adController, adRequest.adzerkConfig)
            when {
                // A null ad from the service means no ad is available, not a failure.
                ad == null -> AdzerkAdResult.NoAd
                else -> AdzerkAdResult.AdAvailable(ad)
            }
        }
    }
}
