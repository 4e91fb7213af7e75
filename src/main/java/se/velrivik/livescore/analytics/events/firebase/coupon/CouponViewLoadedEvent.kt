/*
 * Reports a loaded coupon view to Firebase with the coupon id, game state, placed flag and
 * referrer.
 */
package se.velrivik.livescore.analytics.events.firebase.coupon

import se.velrivik.livescore.analytics.firebase.FirebaseEvent
import se.velrivik.livescore.analytics.firebase.FirebaseTracker

data class CouponViewLoadedEvent(
    private val couponId: Long,
    private val gameState: String?,
    private val placedGame: Boolean?,
    private val referrer: String?

) : FirebaseEvent {

    override fun accept(firebaseTracker: FirebaseTracker) {
        // Null strings are sent as empty strings, but placedGame goes through toString, so null
        // arrives as the text "null" and true or false as "true" or "false".
        firebaseTracker.trackEvent(
            "CouponViewLoaded", mapOf(
                "coupon_id" to couponId,
                "game_state" to (gameState ?: ""),
                "placed_game" to placedGame.toString(),
                "referrer" to (referrer ?: "")
            )
        )
    }
}
