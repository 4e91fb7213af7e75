/*
 * Builds a placeholder CouponInfo of empty strings, with null as the fourth argument.
 */
package se.velrivik.livescore.screens.coupon.model

fun defaultCouponInfo() = CouponInfo(
    "",
    "",
    "",
    null,
    "",
    ""
)
