/*
 * Narrows a coupon's matches to those kicking off on the same day as the coupon ends, keeping only
 * the first two in list order.
 */
package se.velrivik.livescore.screens.coupon.model

import java.util.Date
import se.velrivik.livescore.utils.android.DateUtil

fun List<CouponMatch>.applyCouponMatchFilter(couponEndTime: Date): List<CouponMatch> = filter {
    DateUtil.isSameDayAs(it.kickoffAt, couponEndTime)
}.take(2)
