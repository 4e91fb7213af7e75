/*
 * Declares the coupon operations: sending refresh and matches requests, and observing coupon
 * results as they change.
 */
package se.velrivik.livescore.ad_system.coupon.interactor

import io.reactivex.Observable

interface CouponInteractor {
    fun emitCouponRefreshRequest(request: CouponRefreshRequest)
    fun observeCouponResultUpdates(): Observable<CouponResult>
    fun emitMatchesRequest(request: CouponMatchesRequest)
}
