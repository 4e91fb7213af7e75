/*
 * Refreshes the matches of a coupon state that was received from the backend.
 */
package se.velrivik.livescore.screens.coupon.interactors

import io.reactivex.Observable
import se.velrivik.livescore.screens.coupon.model.CouponState

interface CouponMatchInteractor {
    fun updateMatches(oldState: CouponState.BackendCouponReceived): Observable<CouponState>
}
