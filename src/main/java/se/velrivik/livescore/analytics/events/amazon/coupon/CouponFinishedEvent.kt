/*
 * Carries a coupon's id and optional size to the tracker's finished-coupon record when the event
 * is visited.
 */
package se.velrivik.livescore.analytics.events.amazon.coupon

import io.reactivex.Completable
import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

data class CouponFinishedEvent(
    private val couponId: Int,
    private val couponSize: Int?
) : AmazonEvent {

    override fun accept(amazonTracker: AmazonTracker): Completable {
        // Nothing is recorded until subscription, and each subscription records again; a thrown
        // exception reaches subscribers as onError.
        return Completable.fromCallable {
            amazonTracker.recordFinishedCoupon(couponId, couponSize)
        }
    }
}
