/*
 * Sends one attribute map to two trackers. Amazon gets it pair by pair when its Completable runs,
 * and Firebase gets the whole map at once, right away.
 */
package se.velrivik.livescore.analytics.events.amazon

import io.reactivex.Completable
import se.velrivik.livescore.analytics.amazon.AmazonEvent
import se.velrivik.livescore.analytics.amazon.AmazonTracker
import se.velrivik.livescore.analytics.firebase.FirebaseEvent
import se.velrivik.livescore.analytics.firebase.FirebaseTracker

class AddGlobalAttributesEvent(
    private val attributes: Map<String, String>
) : AmazonEvent, FirebaseEvent {

    override fun accept(amazonTracker: AmazonTracker) = Completable.fromCallable {
        // Pairs go in the map's own iteration order. An empty map makes no tracker calls, and the
        // Completable still completes.
        attributes.forEach { (key, value) ->
            amazonTracker.addGlobalAttribute(key, value)
        }
    }

    override fun accept(firebaseTracker: FirebaseTracker) {
        firebaseTracker.setGlobalAttributes(attributes)
    }
}
