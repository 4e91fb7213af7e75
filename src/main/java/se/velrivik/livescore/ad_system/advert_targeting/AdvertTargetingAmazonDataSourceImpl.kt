/*
 * Fetches targeting values for the configured user and wraps each response in
 * AdvertTargetingResult. The request runs on the io scheduler and results are emitted on the
 * common pool.
 */
package se.velrivik.livescore.ad_system.advert_targeting

import io.reactivex.Observable
import se.velrivik.livescore.schedulers.SchedulersFactory
import timber.log.Timber

class AdvertTargetingAmazonDataSourceImpl(
    val advertTargetingAmazonService: se.velrivik.livescore.ad_system.advert_targeting.AdvertTargetingAmazonService,
    val schedulers: SchedulersFactory,
    val userId: String
) : AdvertTargetingAmazonDataSource {

    override fun fetch(): Observable<se.velrivik.livescore.ad_system.advert_targeting.AdvertTargetingResult> {
        // A failure is logged, then emitted as an Error item followed by completion, so
        // subscribers never receive onError.
        return advertTargetingAmazonService.getAdvertTargeting(userId)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.commonPool())
            .map<AdvertTargetingResult> { AdvertTargetingResult.Success(it) }
            .doOnError { Timber.e(it) }
            .onErrorReturn { AdvertTargetingResult.Error(it) }
    }
}
