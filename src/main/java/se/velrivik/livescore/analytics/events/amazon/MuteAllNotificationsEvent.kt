/*
 * Reports muting all notifications to the Amazon tracker. Both strings pass through unchanged, and
 * nothing is recorded until the Completable from accept is subscribed, when any exception from the
 * tracker becomes an error signal.
 */
package se.velrivik.livescore.analytics.events.amazon

import io.reactivex.Completable
import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

class MuteAllNotificationsEvent constructor(
    private val trackingContext: String,
    private val duration: String
) : AmazonEvent {

    override fun accept(amazonTracker: AmazonTracker) = Completable.fromCallable {
        amazonTracker.recordMuteAllNotifications(
            context = trackingContext,
            duration = duration
        )
    }
}
