/*
 * Forwards a loaded coupon view's id, game state, placement flag and referrer to the tracker when
 * visited.
 */
package se.velrivik.livescore.analytics.events.amazon.coupon

import io.reactivex.Completable
import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

data class CouponViewLoadedEvent(
    private val couponId: Int,
    private val gameState: String?,
    private val placedGame: Boolean?,
    private val referrer: String?
) : AmazonEvent {

    override fun accept(amazonTracker: AmazonTracker): Completable {
        // Recording is deferred and runs once per subscription; a thrown exception becomes
        // onError.
        return Completable.fromCallable {
            amazonTracker.recordCouponViewLoaded(couponId, gameState, placedGame, referrer)
        }
    }
}
