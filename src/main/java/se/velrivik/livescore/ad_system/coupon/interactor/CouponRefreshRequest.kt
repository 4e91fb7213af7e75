/*
 * Carries the date string that a coupon refresh is requested for.
 */
package se.velrivik.livescore.ad_system.coupon.interactor

data class CouponRefreshRequest(val date: String)
