package se.velrivik.livescore.screens.coupon

import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Maybe
import io.reactivex.Observable

import se.velrivik.livescore.ads.controllers.coupon.CouponVisibilityState

/**
 * The one CouponTracker of the app: the
 * match-list day pages (BaseMatchListFragment), their adapter's coupon row (WeekDayMatchListAdapter),
 * the calendar (CalendarFragment) and each day's coupon card (coupon_card CouponCardViewImpl) report
 * whether their part is shown; a day's coupon ad controller observes them. The latest state of each
 * part is kept (per day for the day-specific ones) and replayed to a later observer; the calendar
 * and the activity count as shown until they report otherwise (nothing reports the activity yet).
 */
class CouponTrackerImpl : CouponTracker {
    private val ads = DayStates()
    private val matchListDays = DayStates()
    private val adapterItems = DayStates()
    private val calendar = BehaviorRelay.createDefault(CouponVisibilityState.NotDaySpecific(true)).toSerialized()
    private val activity = BehaviorRelay.createDefault(CouponVisibilityState.NotDaySpecific(true)).toSerialized()

    override fun updateAdVisibility(visibilityState: CouponVisibilityState.DaySpecific) = ads.accept(visibilityState)

    override fun updateCalendarVisibility(visibilityState: CouponVisibilityState.NotDaySpecific) = calendar.accept(visibilityState)

    override fun updateActivityVisibility(visibilityState: CouponVisibilityState.NotDaySpecific) = activity.accept(visibilityState)

    override fun updateMatchListDayVisibility(visibilityState: CouponVisibilityState.DaySpecific) = matchListDays.accept(visibilityState)

    override fun updateAdapterItemVisibility(visibilityState: CouponVisibilityState.DaySpecific) = adapterItems.accept(visibilityState)

    /**
     * The day's coupon as the parts other than its list row show it: the card's state (with its
     * coupon) while the card, the day's page, the calendar and the activity are all shown, else not
     * visible; a day's card or page that has reported nothing counts as not shown.
     */
    override fun observeDefaultVisibilities(matchListDayOffset: Int): Observable<CouponVisibilityState> {
        val hidden = CouponVisibilityState.DaySpecific.WithoutData(false, matchListDayOffset)
        return Observable.combineLatest(
                ads.observe(matchListDayOffset).startWith(hidden),
                matchListDays.observe(matchListDayOffset).startWith(hidden),
                calendar,
                activity
        ) { ad, day, calendar, activity ->
            if (ad is CouponVisibilityState.DaySpecific.WithData && ad.visible && day.visible && calendar.visible && activity.visible) ad else hidden
        }.distinctUntilChanged().cast(CouponVisibilityState::class.java)
    }

    override fun observeAdapterItemVisibility(matchListDayOffset: Int): Observable<CouponVisibilityState.DaySpecific> =
            adapterItems.observe(matchListDayOffset)

    /**
     * The latest state of one part for each day.
     */
    private class DayStates {
        private val states = BehaviorRelay.createDefault(emptyMap<Int, CouponVisibilityState.DaySpecific>())

        @Synchronized
        fun accept(state: CouponVisibilityState.DaySpecific) = states.accept(states.value!! + (state.matchListDayOffset to state))

        fun observe(matchListDayOffset: Int): Observable<CouponVisibilityState.DaySpecific> =
                states.flatMapMaybe { Maybe.fromCallable<CouponVisibilityState.DaySpecific> { it[matchListDayOffset] } }
                        .distinctUntilChanged()
    }
}
