/*
 * A coupon row option with its id, label and detail.
 */
package se.velrivik.livescore.domain.ads

data class CouponRowSelection(
    val id: String,
    val label: String,
    val detail: String
)
