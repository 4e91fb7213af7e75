/*
 * Models what the coupon result stream emits: either a Success that bundles the record, its
 * matches, a numeric id, match pairs and a completeness flag, or NoCoupon.
 */
package se.velrivik.livescore.ad_system.coupons.match_list.interactor

import se.velrivik.livescore.ad_system.coupons.CouponMatches
import se.velrivik.livescore.ad_system.coupons.CouponRecord
import se.velrivik.livescore.ad_system.coupons.model.Coupon
import se.velrivik.livescore.domain.Match

sealed class CouponResult {

    data class Success(
        val couponRecord: CouponRecord,
        val couponMatches: CouponMatches,
        val idAsLong: Long,
        val matchesForDate: List<Pair<Match, Coupon.Match>>,
        val areSelectedPredictionsComplete: Boolean
    ) : CouponResult()

    /**
     * A singleton case with no data, meaning no coupon is available.
     */
    object NoCoupon : CouponResult()
}
