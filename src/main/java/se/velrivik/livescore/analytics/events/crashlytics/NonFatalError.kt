/*
 * Sends a non-fatal throwable to the crash tracker, optionally wrapped so that it carries a
 * context message.
 */
package se.velrivik.livescore.analytics.events.crashlytics

import se.velrivik.livescore.analytics.crashlytics.CrashlyticsEvent
import se.velrivik.livescore.analytics.crashlytics.CrashlyticsTracker

class NonFatalError @JvmOverloads constructor(val error: Throwable, val message: String? = null) : CrashlyticsEvent {
    override fun accept(crashlyticsTracker: CrashlyticsTracker) {
        // With a message, the error becomes the cause of a new RuntimeException; with null, the
        // error is sent as is.
        crashlyticsTracker.trackException(if (message != null) RuntimeException(message, error) else error)
    }
}
