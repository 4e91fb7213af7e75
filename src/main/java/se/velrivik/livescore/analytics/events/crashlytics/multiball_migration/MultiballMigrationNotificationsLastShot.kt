/*
 * Records that the multiball migration notifications last shot fired, as a Firebase event with
 * fixed text.
 */
package se.velrivik.livescore.analytics.events.crashlytics.multiball_migration

import se.velrivik.livescore.analytics.firebase.FirebaseEvent
import se.velrivik.livescore.analytics.firebase.FirebaseTracker

class MultiballMigrationNotificationsLastShot : FirebaseEvent {

    override fun accept(firebaseTracker: FirebaseTracker) {
        // No data is attached, so every accept call sends the same name and message.
        firebaseTracker.trackEvent(
            "MultiballMigrationNotificationsLastShot",
            "Fired."
        )
    }
}
