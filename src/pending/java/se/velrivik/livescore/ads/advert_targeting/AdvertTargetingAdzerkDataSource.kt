package se.velrivik.livescore.ads.advert_targeting

import io.reactivex.Observable

/**
 * Source of AdvertTargetingResult values for Adzerk ad targeting.
 */
interface AdvertTargetingAdzerkDataSource {
    fun fetch(): Observable<AdvertTargetingResult>
}
