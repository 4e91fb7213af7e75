/*
 * Sends each coupon event to two places: the ad's own tracker on the coupon result and the
 * analytics engine. An impression calls trackImpression and sends a CouponAdImpression. A click
 * calls trackClick with the ad name and sends a CouponAdClickEvent. Both analytics events carry
 * the coupon id converted with toInt, the game-state text and the MATCHLIST_TODAY placement name,
 * so the reported placement is always that one.
 */
package se.velrivik.livescore.screens.calendar.match_list

import se.velrivik.livescore.ad_system.model.AdPlacement
import se.velrivik.livescore.ad_system.util.getCouponGameState
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.amazon.coupon.CouponAdClickEvent
import se.velrivik.livescore.analytics.events.amazon.coupon.CouponAdImpression
import se.velrivik.livescore.utils.kotlin.exhaustive

class CouponTrackerImpl(private val analyticsEngine: AnalyticsEngine) : CouponTracker {
    override fun consume(couponTrackerEvent: CouponTrackerEvent) {
        // Because .exhaustive follows this when, it is used as an expression, and Kotlin then
        // requires a branch for every CouponTrackerEvent subtype.
        when (couponTrackerEvent) {
            is CouponTrackerEvent.Impression -> {
                l.a.a.a("CouponTrackerEvent.Impression ${couponTrackerEvent.couponResult.coupon.endDate}")
                couponTrackerEvent.couponResult.forzaAd.adSystemTracker.trackImpression()
                // A coupon with no game state is still reported, with an empty state text.
                analyticsEngine.track(CouponAdImpression(
                        couponTrackerEvent.couponResult.coupon.id.toInt(),
                        getCouponGameState(couponTrackerEvent.couponResult)?.text ?: "",
                        AdPlacement.MATCHLIST_TODAY.remoteName,
                        ""
                ))
            }
            is CouponTrackerEvent.Click -> {
                l.a.a.a("CouponTrackerEvent.Click ${couponTrackerEvent.couponResult.coupon.endDate}")
                couponTrackerEvent.couponResult.forzaAd.adSystemTracker.trackClick(couponTrackerEvent.couponResult.forzaAd.adName)
                analyticsEngine.track(CouponAdClickEvent(
                        couponTrackerEvent.couponResult.coupon.id.toInt(),
                        getCouponGameState(couponTrackerEvent.couponResult)?.text ?: "",
                        AdPlacement.MATCHLIST_TODAY.remoteName,
                        ""
                ))
            }

        }.exhaustive
    }
}
