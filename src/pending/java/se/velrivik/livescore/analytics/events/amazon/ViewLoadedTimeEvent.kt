/*
 * Analytics event that records a page's load time in milliseconds with the tracker passed to it;
 * the time may be null.
 */
package se.velrivik.livescore.analytics.events.amazon

import io.reactivex.Completable

import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

class ViewLoadedTimeEvent(
    private val page: String,
    private val msTimeToLoad: Int?
) : AmazonEvent {

    /**
     * Nothing is recorded until the returned Completable is subscribed, and any exception from the
     * tracker reaches the subscriber as an error.
     */
    override fun accept(amazonTracker: AmazonTracker) = Completable
        .fromCallable {
            amazonTracker.recordViewLoadedTime(page, msTimeToLoad)
        }

}
