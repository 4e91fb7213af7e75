/*
 * Supplies the coupon ad as an observable result.
 */
package se.velrivik.livescore.screens.coupon.interactors

import io.reactivex.Observable

interface CouponAdManagerInteractor {
    fun getAd(): Observable<CouponAdResult>
}
