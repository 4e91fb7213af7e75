/*
 * Declares a source that supplies advert targeting results as an Observable stream.
 */
package se.velrivik.livescore.ads.advert_targeting

import io.reactivex.Observable
import se.velrivik.livescore.ad_system.advert_targeting.AdvertTargetingResult

interface AdvertTargetingAdzerkDataSource {
    fun fetch(): Observable<AdvertTargetingResult>
}
