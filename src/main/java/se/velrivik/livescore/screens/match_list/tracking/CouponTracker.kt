/*
 * Receives coupon ad tracking events from the match list, one per call.
 */
package se.velrivik.livescore.screens.match_list.tracking

interface CouponTracker {
    fun consume(couponTrackerEvent: CouponTrackerEvent)
}
