/*
 * Maps each trackable event to a stream that emits at most one impression tracker event, built
 * from the view model's successful coupon result.
 */
package se.velrivik.livescore.screens.match_list

import io.reactivex.ObservableSource
import se.velrivik.livescore.ad_system.coupons.match_list.interactor.CouponResult
import se.velrivik.livescore.screens.match_list.tracking.CouponTrackerEvent
import se.velrivik.livescore.screens.match_list.tracking.TrackableEvent

class CouponImpressionTrackingMapper(private val viewModel: MatchListViewModelImpl) :
    ((TrackableEvent) -> ObservableSource<out CouponTrackerEvent.Impression>) {

    override fun invoke(event: TrackableEvent): ObservableSource<out CouponTrackerEvent.Impression> {
        // The event is unused; the stream waits for a content state whose coupon result is a
        // success, and take(1) ends it after the first match, so nothing is emitted if none
        // arrives.
        return viewModel.state
            .ofType(MatchListState.Content::class.java)
            .map { it.couponResult }
            .ofType(CouponResult.Success::class.java)
            .take(1)
            .map { CouponTrackerEvent.Impression(it) }
    }
}
