/*
 * Turns a coupon click into a click tracker event for the coupon result given at construction.
 */
package se.velrivik.livescore.screens.match_list

import se.velrivik.livescore.ad_system.coupons.match_list.interactor.CouponResult
import se.velrivik.livescore.screens.match_list.tracking.CouponTrackerEvent

class CouponClickTrackerEventMapper(private val couponResult: CouponResult.Success) :
    ((MatchListAction.CouponClick) -> CouponTrackerEvent.Click) {
    /**
     * The click is ignored, so every call yields an event for the same stored result.
     */
    override fun invoke(click: MatchListAction.CouponClick): CouponTrackerEvent.Click {
        return CouponTrackerEvent.Click(couponResult)
    }
}
