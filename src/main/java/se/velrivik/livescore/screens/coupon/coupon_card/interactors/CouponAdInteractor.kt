/*
 * Contract for loading a coupon ad, reported as a CouponAdResult stream.
 */
package se.velrivik.livescore.screens.coupon.coupon_card.interactors

import io.reactivex.Observable

interface CouponAdInteractor {
  fun getAd(): Observable<CouponAdResult>
}
