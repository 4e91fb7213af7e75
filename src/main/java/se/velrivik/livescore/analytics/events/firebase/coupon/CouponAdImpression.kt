/*
 * Describes a coupon ad being shown and reports it through the Firebase tracker that visits it.
 */
package se.velrivik.livescore.analytics.events.firebase.coupon

import se.velrivik.livescore.analytics.firebase.FirebaseEvent
import se.velrivik.livescore.analytics.firebase.FirebaseTracker

data class CouponAdImpression(
  private val placement:String,
  private val couponId:String,
  private val gameState:String,
  private val page:String
) : FirebaseEvent {
  /**
   * The params use the same snake_case names as the click event, so the two events differ only in
   * their key.
   */
  override fun accept(firebaseTracker: FirebaseTracker) = with(firebaseTracker) {
    trackEvent(
      key = "CouponAdImpression",
      params = mapOf(
        "placement" to placement, "coupon_id" to couponId, "game_state" to gameState, "page" to page)
    )
  }
}
