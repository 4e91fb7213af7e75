/*
 * Wraps one notification change in an event; once its Completable is subscribed, it hands the
 * stored context, object type and count to the Amazon tracker.
 */
package se.velrivik.livescore.analytics.events

import io.reactivex.Completable
import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

class ChangeNotificationsEvent(
    private val context: String,
    private val objectType: String,
    private val notificationCount: Int
) : AmazonEvent {

    override fun accept(amazonTracker: AmazonTracker) = Completable.fromCallable {
        amazonTracker.recordChangeNotifications(context, objectType, notificationCount)
    }
}
