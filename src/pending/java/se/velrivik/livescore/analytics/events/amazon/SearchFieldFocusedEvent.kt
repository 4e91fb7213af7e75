/*
 * Amazon event that records a search-field focus. accept wraps the tracker call in
 * Completable.fromCallable, so recording happens only on subscription, and the timestamp is sent
 * as a string.
 */
package se.velrivik.livescore.analytics.events.amazon

import io.reactivex.Completable
import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

class SearchFieldFocusedEvent(
    private val context: String,
    private val searchMode: String,
    private val timestamp: Long
) : AmazonEvent {
    override fun accept(amazonTracker: AmazonTracker): Completable = Completable.fromCallable {
        amazonTracker.recordSearchFieldFocused(context, searchMode, timestamp.toString(), true, 1)
    }
}
