/*
 * Declares a source that emits advert targeting results as an RxJava Observable.
 */
package se.velrivik.livescore.ads.advert_targeting

import io.reactivex.Observable
import se.velrivik.livescore.ad_system.advert_targeting.AdvertTargetingResult

interface AdvertTargetingAmazonDataSource {
    fun fetch(): Observable<AdvertTargetingResult>

}
