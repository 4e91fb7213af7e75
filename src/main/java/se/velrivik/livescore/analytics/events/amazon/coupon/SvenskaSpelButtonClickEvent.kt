/*
 * Wraps a Svenska Spel button click on a coupon as an Amazon analytics event, passing its coupon
 * id, game state, placed flag and context to the tracker.
 */
package se.velrivik.livescore.analytics.events.amazon.coupon

import io.reactivex.Completable
import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

data class SvenskaSpelButtonClickEvent(
    private val couponId: Int,
    private val gameState: String?,
    private val placedGame: Boolean?,
    private val context: String?
) : AmazonEvent {

    /**
     * fromCallable defers the call, so nothing is recorded until the returned Completable is
     * subscribed.
     */
    override fun accept(amazonTracker: AmazonTracker): Completable = Completable.fromCallable {
        amazonTracker.recordSvenskaSpelButtonClick(couponId, gameState, placedGame, context)
    }
}
