/*
 * Contract for coupon ads: bind and unbind, impression tracking on content states, and click
 * tracking on fullscreen idle states.
 */
package se.velrivik.livescore.ads.controllers.coupon

import se.velrivik.livescore.screens.coupon.coupon_card.model.CouponState

interface CouponAdController {

    fun bind()

    fun unbind()

    fun trackImpression(state: CouponState.BackendCouponReceived.Content)

    fun trackClick(state: CouponState.BackendCouponReceived.Content.Idle.Fullscreen)
}
