/*
 * Contract that turns a coupon ad into a stream of coupon states for the coupon card.
 */
package se.velrivik.livescore.screens.coupon.coupon_card.interactors

import io.reactivex.Observable
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.screens.coupon.coupon_card.model.CouponState

interface CouponInteractor {
  fun getCoupon(couponAd: ForzaAd.CouponAd): Observable<CouponState>
}
