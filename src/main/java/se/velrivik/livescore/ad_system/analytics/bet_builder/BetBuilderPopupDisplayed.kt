/*
 * Reports that the bet builder popup was shown, with its match count as match_count. The tracker
 * call runs only when the returned Completable is subscribed.
 */
package se.velrivik.livescore.ad_system.analytics.bet_builder

import io.reactivex.Completable

import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

internal class BetBuilderPopupDisplayed(private val matchCount: Int) : AmazonEvent {
    override fun accept(amazonTracker: AmazonTracker): Completable {
        return Completable.fromCallable {
            amazonTracker.trackEvent("BetBuilderPopupDisplayed", "match_count" to matchCount)
        }
    }
}
