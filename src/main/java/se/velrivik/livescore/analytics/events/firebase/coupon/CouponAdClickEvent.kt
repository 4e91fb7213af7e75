/*
 * Describes a click on a coupon ad and reports it through whichever Firebase tracker it is handed.
 */
package se.velrivik.livescore.analytics.events.firebase.coupon

import se.velrivik.livescore.analytics.firebase.FirebaseEvent
import se.velrivik.livescore.analytics.firebase.FirebaseTracker

data class CouponAdClickEvent(
  private val placement:String,
  private val couponId:String,
  private val gameState:String,
  private val page:String
) : FirebaseEvent {
  /**
   * The with block makes trackEvent resolve on the passed tracker, so the event never stores it.
   */
  override fun accept(firebaseTracker: FirebaseTracker) = with(firebaseTracker) {
    trackEvent(
      key = "CouponAdClick",
      params = mapOf(
        "placement" to placement, "coupon_id" to couponId, "game_state" to gameState, "page" to page)
    )
  }
}
