/*
 * Declares the coupon visibility tracking contract: five update methods push visibility states in,
 * and two observe methods return RxJava Observables of those states for a given match-list day
 * offset.
 */
package se.velrivik.livescore.screens.coupon.repository

import io.reactivex.Observable
import se.velrivik.livescore.ads.controllers.coupon.CouponVisibilityState
import se.velrivik.livescore.ads.controllers.coupon.CouponVisibilityState.DaySpecific
import se.velrivik.livescore.ads.controllers.coupon.CouponVisibilityState.NotDaySpecific

interface CouponTrackingRepository {
    fun observeDefaultVisibilities(matchListDayOffset: Int): Observable<CouponVisibilityState>
    fun observeAdapterItemVisibility(matchListDayOffset: Int): Observable<DaySpecific>

    /**
     * Activity and calendar updates take NotDaySpecific states, while ad, match-list day and
     * adapter item updates take DaySpecific ones.
     */
    fun updateActivityVisibility(visibilityState: NotDaySpecific)
    fun updateAdVisibility(visibilityState: DaySpecific)
    fun updateMatchListDayVisibility(visibilityState: DaySpecific)
    fun updateCalendarVisibility(visibilityState: NotDaySpecific)
    fun updateAdapterItemVisibility(visibilityState: DaySpecific)
}
