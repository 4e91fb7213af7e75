/*
 * Asks the tracker to submit events. This runs only when the returned Completable is subscribed,
 * and each new subscription submits again.
 */
package se.velrivik.livescore.analytics.events.amazon

import io.reactivex.Completable

import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker

class ForceSubmitEvents : AmazonEvent {

    override fun accept(amazonTracker: AmazonTracker): Completable {
        return  Completable.fromCallable {
            amazonTracker.submitEvents()
        }
    }

}
