/*
 * Contract for turning a coupon web event into analytics tracking.
 */
package se.velrivik.livescore.screens.coupon_details.web

interface CouponWebEventInteractor {
    fun trackWebEvent(webEvent: CouponWebEvent)
}
