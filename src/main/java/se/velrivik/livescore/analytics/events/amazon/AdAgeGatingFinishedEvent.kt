/*
 * Analytics event for the user's age-gating answer. The tracker call is wrapped in
 * Completable.fromCallable, so it runs only when the returned Completable is subscribed.
 */
package se.velrivik.livescore.analytics.events.amazon

import io.reactivex.Completable
import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

internal class AdAgeGatingFinishedEvent(
    private val isOldEnough: Boolean,
) : AmazonEvent {

    override fun accept(amazonTracker: AmazonTracker): Completable {
        return Completable.fromCallable {
            amazonTracker.recordAgeGatingFinished(isOldEnough)
        }
    }

}
