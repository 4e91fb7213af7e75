/*
 * Contract for loading a coupon from a url as one observable result.
 */
package se.velrivik.livescore.screens.coupon.repository

import io.reactivex.Observable

interface CouponRepository {
    fun getCoupon(url: String): Observable<CouponResponseResult>
}
