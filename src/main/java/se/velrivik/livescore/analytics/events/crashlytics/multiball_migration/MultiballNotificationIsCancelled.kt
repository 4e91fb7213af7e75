/*
 * Logs a cancelled multiball notification as a Firebase event whose value holds the id and topic.
 */
package se.velrivik.livescore.analytics.events.crashlytics.multiball_migration

import se.velrivik.livescore.analytics.firebase.FirebaseEvent
import se.velrivik.livescore.analytics.firebase.FirebaseTracker

class MultiballNotificationIsCancelled(private val id: String?, private val topic: String?) : FirebaseEvent {
    override fun accept(firebaseTracker: FirebaseTracker) {
        // The string template renders a null id or topic as the text null, for example "id=null,
        // topic=null".
        firebaseTracker.trackEvent("MultiballNotificationIsCancelled", "id=$id, topic=$topic")
    }
}
