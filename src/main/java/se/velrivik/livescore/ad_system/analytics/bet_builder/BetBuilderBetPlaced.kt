/*
 * Reports a placed bet builder bet along with its match count. The tracker is called only when the
 * returned Completable is subscribed, and again on each new subscription.
 */
package se.velrivik.livescore.ad_system.analytics.bet_builder

import io.reactivex.Completable

import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

internal class BetBuilderBetPlaced(private val matchCount: Int) : AmazonEvent {
    override fun accept(amazonTracker: AmazonTracker): Completable {
        return Completable.fromCallable {
            amazonTracker.trackEvent("BetBuilderBetPlaced", "match_count" to matchCount)
        }
    }
}
