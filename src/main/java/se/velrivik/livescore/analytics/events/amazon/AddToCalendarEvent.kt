/*
 * Records an add-to-calendar action for the given context on the Amazon tracker, deferred until
 * the returned Completable is subscribed.
 */
package se.velrivik.livescore.analytics.events.amazon

import io.reactivex.Completable
import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

class AddToCalendarEvent(
    private val context: String
) : AmazonEvent {

    override fun accept(amazonTracker: AmazonTracker) = Completable.fromCallable {
        amazonTracker.recordAddToCalendar(context)
    }
}
