/*
 * Pauses the tracker's session and then submits events, both inside one deferred Completable.
 */
package se.velrivik.livescore.analytics.events.amazon

import io.reactivex.Completable

import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

class PauseSessionEvent : AmazonEvent {

    override fun accept(amazonTracker: AmazonTracker): Completable {
        return Completable.fromCallable {
            amazonTracker.pauseSession()
            // If pauseSession throws, this submit is skipped and the error reaches onError.
            amazonTracker.submitEvents()
        }
    }
}
