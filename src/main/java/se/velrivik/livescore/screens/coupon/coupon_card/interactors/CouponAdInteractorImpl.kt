package se.velrivik.livescore.screens.coupon.coupon_card.interactors

import io.reactivex.Observable

import se.velrivik.livescore.ad_system.model.AdRequest
import se.velrivik.livescore.ad_system.model.AdResult
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.ad_system.repository.AdRepository
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.crashlytics.NonFatalError
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.schedulers.SchedulersFactory

/**
 * The coupon card's ad (CouponCardModule builds it with the card's ad request and the ad
 * repository of the request's ad system), asked as the app's AdInteractorImpl asks its ads: through
 * the ad repository (no ad while the user is ad-free), on io; a coupon ad is AdAvailable, another ad
 * or none NoAd, a failed load Error; a failure of the request itself is reported (non-fatal) and is
 * an Error too, thrown in debug builds.
 */
class CouponAdInteractorImpl(
        private val adRepository: AdRepository,
        private val adRequest: AdRequest,
        private val schedulers: SchedulersFactory,
        private val analyticsEngine: AnalyticsEngine,
        private val buildInfo: BuildInfo
) : CouponAdInteractor {

    override fun getAd(): Observable<CouponAdResult> =
            Observable.fromCallable {
                with(adRequest) {
                    se.velrivik.livescore.ad_system.AdRequest(adUnitId, null, adPlacement, excludedFromSubscription, retriesCount,
                            contextualEntity, templateIds, properties, acceptProgrammaticAds, acceptedBannerAdSizes)
                }
            }
                    .subscribeOn(schedulers.io())
                    .switchMap { adRepository.getAd(it) }
                    .map { result ->
                        when (result) {
                            is AdResult.Success -> (result.ad as? ForzaAd.CouponAd)?.let { CouponAdResult.AdAvailable(it) } ?: CouponAdResult.NoAd
                            is AdResult.Error -> CouponAdResult.Error
                            AdResult.NoAd -> CouponAdResult.NoAd
                        }
                    }
                    .onErrorReturn {
                        if (buildInfo.isDebug) throw it
                        analyticsEngine.track(NonFatalError(it))
                        CouponAdResult.Error
                    }
}
