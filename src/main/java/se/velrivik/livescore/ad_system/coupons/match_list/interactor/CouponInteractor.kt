/*
 * Callers push refresh and match requests through the emit methods and receive coupon outcomes
 * from one separate observable stream.
 */
package se.velrivik.livescore.ad_system.coupons.match_list.interactor

import io.reactivex.Observable

interface CouponInteractor {
    fun emitCouponRefreshRequest(
        request: CouponRefreshRequest
    )

    fun emitMatchesRequest(request: CouponMatchesRequest)
    fun observeCouponResultUpdates(): Observable<CouponResult>
    fun setCouponNotificationsEnabled(couponId: String, areNotificationsEnabled: Boolean)
}
