/*
 * Supplies ad targeting results as an RxJava Observable stream.
 */
package se.velrivik.livescore.ad_system.advert_targeting

import io.reactivex.Observable

interface AdvertTargetingAmazonDataSource {
    fun fetch(): Observable<se.velrivik.livescore.ad_system.advert_targeting.AdvertTargetingResult>
}
