/*
 * Logs a completed RevenueCat subscription migration as a Firebase event.
 */
package se.velrivik.livescore.analytics.events.crashlytics.revenue_cat_migration

import se.velrivik.livescore.analytics.firebase.FirebaseEvent
import se.velrivik.livescore.analytics.firebase.FirebaseTracker

class RevenueCatMigrationSuccess(private val cachedSubscriptionStatus: String) : FirebaseEvent {
    override fun accept(firebaseTracker: FirebaseTracker) {
        // The cached status is embedded in free text, so it can only be read back by parsing the
        // message.
        firebaseTracker.trackEvent("RevenueCatMigrationSuccess", "Successfully migrated subscription to RevenueCat. Previous user subscription status: $cachedSubscriptionStatus")
    }
}
