/*
 * Interface for anything that receives each CouponTrackerEvent through a single consume call.
 */
package se.velrivik.livescore.screens.calendar.match_list

interface CouponTracker {
    fun consume(couponTrackerEvent: CouponTrackerEvent)
}
