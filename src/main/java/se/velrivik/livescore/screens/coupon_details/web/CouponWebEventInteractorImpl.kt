/*
 * Translates a coupon web event into one analytics event chosen by its type and sends it to the
 * analytics engine, while events without a type are dropped.
 */
package se.velrivik.livescore.screens.coupon_details.web

import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.Event
import se.velrivik.livescore.analytics.events.amazon.coupon.CouponPlayedEvent
import se.velrivik.livescore.analytics.events.amazon.coupon.SvenskaSpelButtonClickEvent
import se.velrivik.livescore.analytics.events.firebase.coupon.CouponFinishedEvent
import se.velrivik.livescore.analytics.events.firebase.coupon.CouponViewLoadedEvent

class CouponWebEventInteractorImpl(
    private val analyticsEngine: AnalyticsEngine
) : CouponWebEventInteractor {

    override fun trackWebEvent(webEvent: CouponWebEvent) {

        // A coupon id that is not an integer string becomes -1, so "42" gives 42 and "abc" or ""
        // gives -1.
        val couponId = webEvent.couponId.toIntOrNull() ?: -1

        val eventType: CouponWebEventType? = webEvent.eventType
        // Finished and view-loaded events take the id as Long, while played and button-click
        // events take it as Int; a null type returns before anything is tracked.
        val event: Event = when (eventType) {
            CouponWebEventType.FINISHED_COUPON -> CouponFinishedEvent(couponId.toLong(), webEvent.couponSize?.toLong())
            CouponWebEventType.PLAYED_COUPON -> CouponPlayedEvent(couponId, webEvent.couponSize)
            CouponWebEventType.COUPON_VIEW_LOADED -> CouponViewLoadedEvent(couponId.toLong(), webEvent.gameState, webEvent.placedGame, webEvent.referrer)
            CouponWebEventType.SVENSKA_SPEL_BUTTON_CLICK -> SvenskaSpelButtonClickEvent(couponId, webEvent.gameState, webEvent.placedGame, "Footer button")
            null -> return
        }

        analyticsEngine.track(event)
    }
}
