/*
 * Groups a coupon id with its matches, each paired with the coupon's entry for that match, and an
 * ended flag.
 */
package se.velrivik.livescore.ad_system.coupons

import se.velrivik.livescore.ad_system.coupons.model.Coupon
import se.velrivik.livescore.domain.Match

data class CouponMatches(
    val couponId: String,
    val matchesOrdered: List<Pair<Match, Coupon.Match>> = emptyList(),
    val matchesHaveEnded: Boolean = false,
)
