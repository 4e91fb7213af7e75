/*
 * Tracks a fixed event name and submits right away, in that order, inside one deferred
 * Completable.
 */
package se.velrivik.livescore.analytics.events.amazon

import io.reactivex.Completable

import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

class SubmitNewUser : AmazonEvent {

    private val eventName: String = "NewUser"

    override fun accept(amazonTracker: AmazonTracker): Completable {
        return Completable.fromCallable {
            amazonTracker.trackEvent(eventName)
            // If trackEvent throws, this submit never runs and the Completable fails with that
            // error.
            amazonTracker.submitEvents()
        }
    }
}
