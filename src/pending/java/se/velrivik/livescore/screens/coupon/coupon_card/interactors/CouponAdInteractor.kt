package se.velrivik.livescore.screens.coupon.coupon_card.interactors

import se.velrivik.livescore.utils.rx.Observable

interface CouponAdInteractor {
  /**
   * Missing ads and failures both arrive as CouponAdResult values.
   */
  fun getAd(): Observable<CouponAdResult>
}
