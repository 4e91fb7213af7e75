/*
 * Declares fetching a coupon by url and date as an Observable result.
 */
package se.velrivik.livescore.screens.coupon.coupon_card.repository

import io.reactivex.Observable

interface CouponRepository {
    fun getCoupon(url: String, date: String):Observable<CouponResponseResult>
}
