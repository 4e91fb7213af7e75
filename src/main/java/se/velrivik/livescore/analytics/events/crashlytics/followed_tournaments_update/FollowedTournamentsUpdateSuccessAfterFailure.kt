/*
 * Reports an update of the followed tournaments that succeeded after an earlier failure, recording
 * the attempt number in the message.
 */
package se.velrivik.livescore.analytics.events.crashlytics.followed_tournaments_update

import se.velrivik.livescore.analytics.crashlytics.CrashlyticsEvent
import se.velrivik.livescore.analytics.crashlytics.CrashlyticsTracker

class FollowedTournamentsUpdateSuccessAfterFailure(private val attempt: Int) : CrashlyticsEvent {
    override fun accept(crashlyticsTracker: CrashlyticsTracker) {
        // trimMargin drops the blank first line and strips each line up to its |. For attempt 3,
        // the second line reads "Successfully updated followed tournaments at attempt 3, after
        // previously reporting a failure."
        crashlyticsTracker.trackException(RuntimeException("""
                    |FollowedTournamentsUpdateSuccessAfterFailure.
                    |Successfully updated followed tournaments at attempt $attempt, after previously reporting a failure.""".trimMargin()))
    }
}
