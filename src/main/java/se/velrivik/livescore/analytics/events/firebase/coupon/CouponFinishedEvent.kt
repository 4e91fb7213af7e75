/*
 * Reports a finished coupon to Firebase as a FinishedCoupon event carrying its id and size.
 */
package se.velrivik.livescore.analytics.events.firebase.coupon

import se.velrivik.livescore.analytics.firebase.FirebaseEvent
import se.velrivik.livescore.analytics.firebase.FirebaseTracker

data class CouponFinishedEvent(
    private val couponId: Long,
    private val couponSize: Long?

) : FirebaseEvent {

    override fun accept(firebaseTracker: FirebaseTracker) {
        // A null couponSize is sent as 0L, so a missing size and a size of zero look the same in
        // the tracked data.
        firebaseTracker.trackEvent(
            "FinishedCoupon", mapOf(
                "coupon_id" to couponId,
                "coupon_size" to (couponSize ?: 0L)
            )
        )
    }
}
