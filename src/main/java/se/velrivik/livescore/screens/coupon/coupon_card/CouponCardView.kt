package se.velrivik.livescore.screens.coupon.coupon_card

import io.reactivex.Observable
import se.velrivik.livescore.screens.coupon.CouponAction
import se.velrivik.livescore.screens.coupon.coupon_card.model.CouponState

/**
 * A match-list day's coupon card as its binding sees it: the actions it sends and the states it shows.
 */
interface CouponCardView {
    val actions: Observable<CouponAction>
    fun consumeState(state: CouponState)
}
