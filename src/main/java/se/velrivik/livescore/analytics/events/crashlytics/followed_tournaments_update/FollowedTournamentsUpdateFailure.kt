/*
 * Reports a failed update of the followed tournaments to the crash tracker under one fixed label.
 */
package se.velrivik.livescore.analytics.events.crashlytics.followed_tournaments_update

import se.velrivik.livescore.analytics.crashlytics.CrashlyticsEvent
import se.velrivik.livescore.analytics.crashlytics.CrashlyticsTracker

class FollowedTournamentsUpdateFailure(private val error: Throwable) : CrashlyticsEvent {
    override fun accept(crashlyticsTracker: CrashlyticsTracker) {
        // Wrapping keeps the label as the message and attaches the original error as the cause of
        // every report.
        crashlyticsTracker.trackException(RuntimeException("FollowedTournamentsUpdateFailure", error))
    }
}
