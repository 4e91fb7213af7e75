package se.velrivik.livescore.screens.coupon_details.web

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only eventType and couponId are required; the other fields may be null for any event.
 */
data class CouponWebEvent(
    @c_2("event_name")
    val eventType: CouponWebEventType,
    @c_2("coupon_id")
    val couponId: String,
    @c_2("game_state")
    val gameState: String?,
    @c_2("placed_game")
    val placedGame: Boolean?,
    @c_2("referrer")
    val referrer: String?,
    @c_2("coupon_size")
    val couponSize: Int?
)
