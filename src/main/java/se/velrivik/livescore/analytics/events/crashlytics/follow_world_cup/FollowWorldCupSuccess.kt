/*
 * Records a successful World Cup follow as a crash-tracker exception whose fixed message is the
 * payload; nothing is thrown.
 */
package se.velrivik.livescore.analytics.events.crashlytics.follow_world_cup

import se.velrivik.livescore.analytics.crashlytics.CrashlyticsEvent
import se.velrivik.livescore.analytics.crashlytics.CrashlyticsTracker

class FollowWorldCupSuccess : CrashlyticsEvent {
    override fun accept(crashlyticsTracker: CrashlyticsTracker) {
        crashlyticsTracker.trackException(RuntimeException("FollowWorldCupSuccess. Successfully started to follow WorldCup event."))
    }
}
