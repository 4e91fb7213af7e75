/*
 * Reports a failed RevenueCat migration to the crash tracker, passing the throwable through
 * unchanged.
 */
package se.velrivik.livescore.analytics.events.crashlytics.revenue_cat_migration

import se.velrivik.livescore.analytics.crashlytics.CrashlyticsEvent
import se.velrivik.livescore.analytics.crashlytics.CrashlyticsTracker

class RevenueCatMigrationError(private val error: Throwable) : CrashlyticsEvent {
    override fun accept(crashlyticsTracker: CrashlyticsTracker) {
        crashlyticsTracker.trackException(error)
    }
}
