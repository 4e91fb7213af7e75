package se.velrivik.livescore.ads.advert_targeting

import io.reactivex.Observable

/**
 * Supplies advert targeting results to subscribers as an Observable stream.
 */
interface AdvertTargetingAmazonDataSource {
    fun fetch(): Observable<AdvertTargetingResult>

}
