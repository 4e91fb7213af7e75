/*
 * Turns a coupon ad into a stream of coupon states for the screen.
 */
package se.velrivik.livescore.screens.coupon.interactors

import io.reactivex.Observable
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.screens.coupon.model.CouponState

interface CouponInteractor {
    fun getCoupon(couponAd: ForzaAd.CouponAd): Observable<CouponState>
}
