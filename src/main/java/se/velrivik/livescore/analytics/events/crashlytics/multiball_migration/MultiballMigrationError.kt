/*
 * Reports a multiball migration failure to the crash tracker, tagging it with the stage that
 * failed.
 */
package se.velrivik.livescore.analytics.events.crashlytics.multiball_migration

import se.velrivik.livescore.analytics.crashlytics.CrashlyticsEvent
import se.velrivik.livescore.analytics.crashlytics.CrashlyticsTracker

class MultiballMigrationError(val error: Throwable, val source: MultiballMigrationErrorSource) : CrashlyticsEvent {
    override fun accept(crashlyticsTracker: CrashlyticsTracker) {
        // This line runs before trackException, so the source key is already in place when the
        // exception is recorded.
        crashlyticsTracker.setString("MultiballMigrationErrorSource", source.remoteValue)
        crashlyticsTracker.trackException(error)
    }
}
