/*
 * Declares coupon ad tracking: impressions from received coupon content, clicks from its idle
 * fullscreen state, and a destroy call.
 */
package se.velrivik.livescore.ads.controllers

import se.velrivik.livescore.screens.coupon.model.CouponState

interface CouponAdController {
	fun trackImpression(state: CouponState.BackendCouponReceived.Content)
	fun trackClick(state: CouponState.BackendCouponReceived.Content.Idle.Fullscreen)
	fun destroy()
}
