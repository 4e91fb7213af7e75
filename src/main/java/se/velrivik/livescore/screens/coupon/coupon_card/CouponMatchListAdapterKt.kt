/*
 * Declares the tracking context label for the calendar coupon match list.
 */
package se.velrivik.livescore.screens.coupon.coupon_card

private const val CALENDAR_COUPON_TRACKING_CONTEXT = "Calendar - Coupon"
