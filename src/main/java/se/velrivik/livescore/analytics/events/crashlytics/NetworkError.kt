/*
 * Reports a caught network failure to the crash tracker, passing the throwable to trackException
 * unchanged.
 */
package se.velrivik.livescore.analytics.events.crashlytics

import se.velrivik.livescore.analytics.crashlytics.CrashlyticsEvent
import se.velrivik.livescore.analytics.crashlytics.CrashlyticsTracker

class NetworkError(private val error: Throwable) : CrashlyticsEvent {
    override fun accept(crashlyticsTracker: CrashlyticsTracker) {
        crashlyticsTracker.trackException(error)
    }
}
