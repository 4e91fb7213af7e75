/*
 * Gson model of one analytics event sent by the coupon page; only the event type and coupon id are
 * non-null, and the other fields may be absent.
 */
package se.velrivik.livescore.screens.coupon_details.web

import com.google.gson.annotations.SerializedName

data class CouponWebEvent(
    @SerializedName("event_name")
    val eventType: CouponWebEventType,
    @SerializedName("coupon_id")
    val couponId: String,
    @SerializedName("game_state")
    val gameState: String?,
    @SerializedName("placed_game")
    val placedGame: Boolean?,
    @SerializedName("referrer")
    val referrer: String?,
    @SerializedName("coupon_size")
    val couponSize: Int?
)
