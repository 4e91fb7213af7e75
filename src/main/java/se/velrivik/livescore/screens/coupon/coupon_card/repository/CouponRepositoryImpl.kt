package se.velrivik.livescore.screens.coupon.coupon_card.repository

import io.reactivex.Observable

import se.velrivik.livescore.ad_system.api.CouponService
import se.velrivik.livescore.schedulers.SchedulersFactory

/**
 * The coupon card's coupon (CouponCardModule builds it; coupon_card CouponInteractorImpl asks
 * it): the coupon behind the ad's url for the shown day, fetched on io; a failure is an Error item.
 */
class CouponRepositoryImpl(
        private val couponService: CouponService,
        private val schedulers: SchedulersFactory
) : CouponRepository {

    override fun getCoupon(url: String, date: String): Observable<CouponResponseResult> =
            couponService.getCoupon(url, date)
                    .map<CouponResponseResult> { CouponResponseResult.Success(it) }
                    .onErrorReturn { CouponResponseResult.Error(it) }
                    .subscribeOn(schedulers.io())
}
