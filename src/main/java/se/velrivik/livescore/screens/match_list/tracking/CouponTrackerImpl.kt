/*
 * Turns coupon tracking events into analytics events. consume reads the successful coupon result
 * that both event types share and logs the coupon's closing time. It then builds an impression or
 * a click event and passes it to the analytics engine. That event holds the match list placement,
 * the coupon id, a game state derived from the coupon record and its matches, and the calendar
 * page value. Nothing is kept between calls, so events can arrive in any order.
 */
package se.velrivik.livescore.screens.match_list.tracking

import logging.Logger
import se.velrivik.livescore.ad_system.coupons.id
import se.velrivik.livescore.ad_system.coupons.match_list.interactor.CouponResult
import se.velrivik.livescore.ad_system.coupons.ui.couponGameState
import se.velrivik.livescore.ad_system.model.AdPlacement
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.firebase.coupon.CouponAdClickEvent
import se.velrivik.livescore.analytics.events.firebase.coupon.CouponAdImpression
import se.velrivik.livescore.utils.kotlin.exhaustive
import se.velrivik.livescore.utils.tracking.Value

class CouponTrackerImpl(private val analyticsEngine: AnalyticsEngine) : CouponTracker {
    override fun consume(couponTrackerEvent: CouponTrackerEvent) {
        // Read once before the branch, because every subtype declares couponResult and both
        // branches need the same data.
        val result: CouponResult.Success = couponTrackerEvent.couponResult
        // The when is used as an expression through exhaustive, so a new event subclass without a
        // branch here fails to compile.
        when (couponTrackerEvent) {
            is CouponTrackerEvent.Impression -> {
                Logger.log("CouponTrackerEvent.Impression ${result.couponRecord.remote.coupon.closesAt}")
                analyticsEngine.track(CouponAdImpression(
                    placement = AdPlacement.Matchlist.trackingValue,
                    couponId = result.couponRecord.id,
                    gameState = couponGameState(result.couponRecord, result.couponMatches),
                    page = Value.CALENDAR.value
                ))
            }
            is CouponTrackerEvent.Click -> {
                Logger.log("CouponTrackerEvent.Click ${result.couponRecord.remote.coupon.closesAt}")
                // Uses the same fields as the impression branch; only the analytics event type
                // differs, so both events for one coupon can be matched by coupon id.
                analyticsEngine.track(CouponAdClickEvent(
                    placement = AdPlacement.Matchlist.trackingValue,
                    couponId = result.couponRecord.id,
                    gameState = couponGameState(result.couponRecord, result.couponMatches),
                    page = Value.CALENDAR.value
                ))
            }
        }.exhaustive
    }
}
