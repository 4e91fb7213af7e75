/*
 * Reports that the bet builder popup was closed, with no attributes. Nothing is sent until the
 * returned Completable is subscribed.
 */
package se.velrivik.livescore.ad_system.analytics.bet_builder

import io.reactivex.Completable

import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

internal class BetBuilderPopupClosed : AmazonEvent {
    override fun accept(amazonTracker: AmazonTracker): Completable {
        return Completable.fromCallable {
            amazonTracker.trackEvent("BetBuilderPopupClosed")
        }
    }
}
