/*
 * Takes a parsed coupon web event and records it for analytics.
 */
package se.velrivik.livescore.screens.coupon.web

interface CouponWebEventInteractor {
    fun trackWebEvent(webEvent: CouponWebEvent)
}
