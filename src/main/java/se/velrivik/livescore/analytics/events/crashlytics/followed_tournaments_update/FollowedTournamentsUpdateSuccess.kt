/*
 * Logs a successful update of the followed tournaments as a crash-tracker exception. The
 * RuntimeException is built only to carry the fixed message and is never thrown.
 */
package se.velrivik.livescore.analytics.events.crashlytics.followed_tournaments_update

import se.velrivik.livescore.analytics.crashlytics.CrashlyticsEvent
import se.velrivik.livescore.analytics.crashlytics.CrashlyticsTracker

class FollowedTournamentsUpdateSuccess : CrashlyticsEvent {
    override fun accept(crashlyticsTracker: CrashlyticsTracker) {
        crashlyticsTracker.trackException(RuntimeException("FollowedTournamentsUpdateSuccess. Successfully updated followed tournaments."))
    }
}
