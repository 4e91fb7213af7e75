/*
 * Declares a Crashlytics event that a CrashlyticsTracker is handed through accept, like the other
 * events here.
 */
package se.velrivik.livescore.analytics.events.crashlytics

import se.velrivik.livescore.analytics.crashlytics.CrashlyticsEvent
import se.velrivik.livescore.analytics.crashlytics.CrashlyticsTracker

class NonFatalNetworkError: CrashlyticsEvent {
    override fun accept(crashlyticsTracker: CrashlyticsTracker) {
        TODO("Not yet implemented")
    }
}
