/*
 * Declares the navigation call that opens a coupon fullscreen from an idle fullscreen state.
 */
package se.velrivik.livescore.screens.coupon.coupon_card

import se.velrivik.livescore.screens.coupon.coupon_card.model.CouponState

interface CouponRouter {
    fun startFullScreen(state: CouponState.BackendCouponReceived.Content.Idle.Fullscreen)
}
