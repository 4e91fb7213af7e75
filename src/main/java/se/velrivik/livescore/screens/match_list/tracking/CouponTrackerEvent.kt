/*
 * Coupon ad tracking events, where both impressions and clicks carry the successful coupon result,
 * so a consumer can read it without checking the subtype.
 */
package se.velrivik.livescore.screens.match_list.tracking

import se.velrivik.livescore.ad_system.coupons.match_list.interactor.CouponResult

sealed class CouponTrackerEvent {
    abstract val couponResult: CouponResult.Success
    class Impression(override val couponResult: CouponResult.Success): CouponTrackerEvent()
    class Click(override val couponResult: CouponResult.Success): CouponTrackerEvent()
}
