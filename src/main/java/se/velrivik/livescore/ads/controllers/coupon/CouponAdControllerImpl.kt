package se.velrivik.livescore.ads.controllers.coupon

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

import se.velrivik.livescore.ad_system.model.AdPlacement
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.firebase.coupon.CouponAdClickEvent
import se.velrivik.livescore.analytics.events.firebase.coupon.CouponAdImpression
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.coupon.CouponTracker
import se.velrivik.livescore.screens.coupon.coupon_card.model.CouponState
import se.velrivik.livescore.utils.tracking.Value

/**
 * A match-list day's coupon card ad controller (coupon_card CouponCardModule builds it with the
 * day's offset; CouponBinding binds it while the page exists and hands it the full-screen opens).
 * While bound it watches the coupon tracker: the coupon's impression is counted once each time the
 * day's coupon is shown by default (card with its coupon, page, calendar, activity) and its list row
 * is shown too. Impressions and clicks go to the ad's own tracker and to analytics, with the fields the
 * calendar's coupon tracker sends (screens/match_list CouponTrackerImpl); the card's state carries
 * no game state, so none is sent.
 */
class CouponAdControllerImpl(
        private val couponTracker: CouponTracker,
        private val matchListDayOffset: Int,
        private val analyticsEngine: AnalyticsEngine,
        private val schedulers: SchedulersFactory
) : CouponAdController {
    private val disposables = CompositeDisposable()

    override fun bind() {
        val rowShown = couponTracker.observeAdapterItemVisibility(matchListDayOffset).map { it.visible }.startWith(false)
        disposables += Observable.combineLatest(couponTracker.observeDefaultVisibilities(matchListDayOffset), rowShown) { coupon, row ->
            Shown((coupon as? CouponVisibilityState.DaySpecific.WithData)?.takeIf { it.visible && row }?.content)
        }
                .distinctUntilChanged()
                .observeOn(schedulers.mainThread())
                .subscribe { shown -> shown.content?.let(::trackImpression) }
    }

    override fun unbind() {
        disposables.clear()
    }

    override fun trackImpression(state: CouponState.BackendCouponReceived.Content) {
        state.couponAd.adSystemTracker.trackImpression()
        analyticsEngine.track(CouponAdImpression(AdPlacement.Matchlist.trackingValue, state.couponId.toString(), "", Value.CALENDAR.value))
    }

    override fun trackClick(state: CouponState.BackendCouponReceived.Content.Idle.Fullscreen) {
        state.couponAd.adSystemTracker.trackClick(state.couponAd.adName)
        analyticsEngine.track(CouponAdClickEvent(AdPlacement.Matchlist.trackingValue, state.couponId.toString(), "", Value.CALENDAR.value))
    }

    /**
     * The coupon shown, or none (a data class, so that only a change is passed on).
     */
    private data class Shown(val content: CouponState.BackendCouponReceived.Content?)

}
