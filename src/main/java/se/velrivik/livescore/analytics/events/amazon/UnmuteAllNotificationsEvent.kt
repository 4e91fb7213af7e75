/*
 * Event that records unmuting all notifications, carrying only the context string it was created
 * with.
 */
package se.velrivik.livescore.analytics.events.amazon

import io.reactivex.Completable

import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

class UnmuteAllNotificationsEvent(private val trackingContext: String) : AmazonEvent {

    /**
     * fromCallable defers the record call until subscription, and a thrown exception is delivered
     * as onError.
     */
    override fun accept(amazonTracker: AmazonTracker): Completable = Completable.fromCallable { amazonTracker.recordUnmuteAllNotifications(trackingContext) }

}
