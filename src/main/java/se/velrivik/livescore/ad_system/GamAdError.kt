/*
 * Wraps a GamAdException as a Crashlytics event that, when accepted, records the exception through
 * the given tracker.
 */
package se.velrivik.livescore.ad_system

import se.velrivik.livescore.analytics.crashlytics.CrashlyticsEvent
import se.velrivik.livescore.analytics.crashlytics.CrashlyticsTracker

class GamAdError(
    private val error: GamAdException
) : CrashlyticsEvent {
    override fun accept(crashlyticsTracker: CrashlyticsTracker) {
        crashlyticsTracker.trackException(error)
    }
}
