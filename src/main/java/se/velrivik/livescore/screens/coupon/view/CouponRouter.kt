/*
 * Declares the navigation hook that opens an idle coupon in fullscreen.
 */
package se.velrivik.livescore.screens.coupon.view

import se.velrivik.livescore.screens.coupon.model.CouponState

interface CouponRouter {
    fun startFullScreen(state: CouponState.BackendCouponReceived.Content.Idle.Fullscreen)
}
