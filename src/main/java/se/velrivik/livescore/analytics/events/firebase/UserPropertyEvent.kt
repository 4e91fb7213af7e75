/*
 * Sets a single Firebase user property from the held key and value when a Firebase tracker visits
 * it.
 */
package se.velrivik.livescore.analytics.events.firebase

import se.velrivik.livescore.analytics.firebase.FirebaseEvent
import se.velrivik.livescore.analytics.firebase.FirebaseTracker

class UserPropertyEvent(private val key: String, private val value: String) : FirebaseEvent {
    override fun accept(firebaseTracker: FirebaseTracker) {
        firebaseTracker.setUserProperty(key, value)
    }
}
