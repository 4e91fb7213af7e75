/*
 * Contract for refreshing the matches of an already received backend coupon into a new coupon
 * state.
 */
package se.velrivik.livescore.screens.coupon.coupon_card.interactors

import io.reactivex.Observable
import se.velrivik.livescore.screens.coupon.coupon_card.model.CouponState

interface CouponMatchInteractor {
  fun updateMatches(oldState: CouponState.BackendCouponReceived): Observable<CouponState>
}
