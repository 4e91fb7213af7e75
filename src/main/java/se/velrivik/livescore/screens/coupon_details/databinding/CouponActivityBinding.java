/*
 * Declares an empty final class in the coupon-details binding package, with no members.
 */
package se.velrivik.livescore.screens.coupon_details.databinding;

public final class CouponActivityBinding {
}
