/*
 * Interface that collects coupon visibility changes from several screens and parts of the UI, and
 * replays them as Rx streams for a given match-list day offset.
 */
package se.velrivik.livescore.screens.coupon

import io.reactivex.Observable
import se.velrivik.livescore.ads.controllers.coupon.CouponVisibilityState

interface CouponTracker {
    fun updateAdVisibility(visibilityState: CouponVisibilityState.DaySpecific)
    fun updateCalendarVisibility(visibilityState: CouponVisibilityState.NotDaySpecific)
    fun updateActivityVisibility(visibilityState: CouponVisibilityState.NotDaySpecific)
    fun updateMatchListDayVisibility(visibilityState: CouponVisibilityState.DaySpecific)
    fun updateAdapterItemVisibility(visibilityState: CouponVisibilityState.DaySpecific)
    /**
     * Emits the base state type, so both day-specific and not-day-specific states may appear,
     * unlike the adapter-item stream below.
     */
    fun observeDefaultVisibilities(matchListDayOffset: Int) : Observable<CouponVisibilityState>
    fun observeAdapterItemVisibility(matchListDayOffset: Int): Observable<CouponVisibilityState.DaySpecific>
}
