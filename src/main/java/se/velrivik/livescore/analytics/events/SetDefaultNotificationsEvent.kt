/*
 * Carries a context and a type, and forwards both unchanged to the Amazon tracker's
 * default-notification call when the returned Completable is subscribed.
 */
package se.velrivik.livescore.analytics.events

import io.reactivex.Completable
import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

class SetDefaultNotificationsEvent(
    private val context: String,
    private val type: String
) : AmazonEvent {

    override fun accept(amazonTracker: AmazonTracker) = Completable.fromCallable {
        amazonTracker.recordSetDefaultNotifications(context, type)
    }
}
