package se.velrivik.livescore.analytics.amazon

import io.reactivex.Completable
import se.velrivik.livescore.analytics.events.Event

/**
 * Event that is sent to Amazon through an [AmazonTracker].
 */
interface AmazonEvent : Event {
    /**
     * Sends this event's data using the given [tracker].
     */
    fun accept(tracker: AmazonTracker): Completable
}
