/*
 * Turns each coupon web event into one analytics event and passes it to the analytics engine. The
 * event type chooses the event class. All four types share the package id, and the view-loaded and
 * button-click events also carry game state and placed game.
 */
package se.velrivik.livescore.screens.coupon.web

import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.amazon.coupon.CouponFinishedEvent
import se.velrivik.livescore.analytics.events.amazon.coupon.CouponPlayedEvent
import se.velrivik.livescore.analytics.events.amazon.coupon.CouponViewLoadedEvent
import se.velrivik.livescore.analytics.events.amazon.coupon.SvenskaSpelButtonClickEvent

class CouponWebEventInteractorImpl(private val analyticsEngine: AnalyticsEngine) : CouponWebEventInteractor {
    override fun trackWebEvent(webEvent: CouponWebEvent) {
        analyticsEngine.track(
            with(webEvent) {
                // A coupon id that isn't an integer, such as "abc", becomes package id -1.
                val packageId = couponId.toIntOrNull() ?: -1
                when (eventType) {
                    CouponWebEventType.COUPON_VIEW_LOADED -> CouponViewLoadedEvent(packageId = packageId, gameState = gameState, placedGame = placedGame, referrer = referrer)
                    CouponWebEventType.SVENSKA_SPEL_BUTTON_CLICK -> SvenskaSpelButtonClickEvent(packageId = packageId, gameState = gameState, placedGame = placedGame)
                    // Played and finished events report couponSize in their placedGame field
                    // rather than the web event's placedGame.
                    CouponWebEventType.PLAYED_COUPON -> CouponPlayedEvent(packageId = packageId, placedGame = couponSize)
                    CouponWebEventType.FINISHED_COUPON -> CouponFinishedEvent(packageId = packageId, placedGame = couponSize)
                }
            }
        )
    }
}
