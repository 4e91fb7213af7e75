package se.velrivik.livescore.notifications

/**
 * Coupon text with an optional image; imageUrl may be null.
 */
data class ForzaNotificationCouponContent(
    val text: String,
    val imageUrl: String?
)
