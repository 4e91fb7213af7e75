/*
 * Declares a contract that streams coupon visibility state for a match list day offset and accepts
 * visibility updates from several sources, split by whether each state is tied to one day.
 */
package se.velrivik.livescore.screens.coupon

import io.reactivex.Observable
import se.velrivik.livescore.ads.controllers.coupon.CouponVisibilityState

interface CouponTrackingRepository {
    fun observeDefaultVisibilities(matchListDayOffset: Int): Observable<CouponVisibilityState>

    fun observeAdapterItemVisibility(matchListDayOffset: Int): Observable<CouponVisibilityState.DaySpecific>

    fun updateMatchListDayVisibility(visibilityState: CouponVisibilityState.DaySpecific)

    fun updateAdVisibility(visibilityState: CouponVisibilityState.DaySpecific)

    fun updateAdapterItemVisibility(visibilityState: CouponVisibilityState.DaySpecific)

    /**
     * Activity and calendar updates take states not tied to any one day.
     */
    fun updateActivityVisibility(visibilityState: CouponVisibilityState.NotDaySpecific)

    fun updateCalendarVisibility(visibilityState: CouponVisibilityState.NotDaySpecific)
}
