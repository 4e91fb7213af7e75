/*
 * Methods the coupon page calls through the JavaScript bridge.
 */
package se.velrivik.livescore.screens.coupon_details.web

interface CouponWebAppInterface {
    fun getCouponInfo(): String
    fun trackEvent(eventData: String)
    fun showToast(eventData: String)
}
