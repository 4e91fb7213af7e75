/*
 * Declares the three calls the coupon JavaScript bridge offers: info, toast and tracking.
 */
package se.velrivik.livescore.screens.coupon.web

const val INTERFACE_NAME = "SSAndroid"

interface CouponWebAppInterface {
    fun getCouponInfo() : String
    fun showToast(toast: String)
    fun trackEvent(json: String)
}
