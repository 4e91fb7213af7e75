/*
 * Records a played coupon with the Amazon tracker when the Completable returned by accept is
 * subscribed.
 */
package se.velrivik.livescore.analytics.events.amazon.coupon

import io.reactivex.Completable
import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

data class CouponPlayedEvent(
        private val couponId: Int, private val couponSize: Int?
) : AmazonEvent {
    override fun accept(amazonTracker: AmazonTracker): Completable =
            Completable.fromCallable {
                // Runs again on each subscription; couponSize may be null.
                amazonTracker.recordPlayedCoupon(couponId, couponSize)
            }
}
