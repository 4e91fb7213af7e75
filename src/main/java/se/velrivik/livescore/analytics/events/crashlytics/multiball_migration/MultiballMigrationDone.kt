/*
 * Logs the end of the multiball migration as a Firebase event keyed MultiballMigrationIsDone, with
 * the given state string as its value.
 */
package se.velrivik.livescore.analytics.events.crashlytics.multiball_migration

import se.velrivik.livescore.analytics.firebase.FirebaseEvent
import se.velrivik.livescore.analytics.firebase.FirebaseTracker

class MultiballMigrationDone(private val multiballMigrationState: String) : FirebaseEvent {
    override fun accept(firebaseTracker: FirebaseTracker) {
        firebaseTracker.trackEvent("MultiballMigrationIsDone", multiballMigrationState)
    }
}
