/*
 * Carries one coupon ad click as an AmazonEvent; accept wraps the tracker call in
 * Completable.fromCallable, so nothing is recorded until the returned Completable is subscribed.
 */
package se.velrivik.livescore.analytics.events.amazon.coupon

import io.reactivex.Completable
import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

data class CouponAdClickEvent(
    private val placement: String,
    private val couponId: Int,
    private val gameState: String,
    private val page: String
) : AmazonEvent {

    override fun accept(amazonTracker: AmazonTracker): Completable {
        return Completable.fromCallable {
            amazonTracker.recordCouponAdClick(placement, couponId, gameState, page)
        }
    }
}
