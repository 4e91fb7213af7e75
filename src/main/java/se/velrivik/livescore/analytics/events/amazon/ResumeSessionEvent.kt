/*
 * Resumes the tracker's session when the Completable is subscribed. Unlike the pause event, it
 * never calls submitEvents.
 */
package se.velrivik.livescore.analytics.events.amazon

import io.reactivex.Completable

import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

class ResumeSessionEvent : AmazonEvent {

    override fun accept(amazonTracker: AmazonTracker): Completable {
        return Completable.fromCallable {
            amazonTracker.resumeSession()
        }
    }

}
