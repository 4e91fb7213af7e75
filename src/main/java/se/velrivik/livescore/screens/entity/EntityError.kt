/*
 * Turns a throwable into a Crashlytics event that the tracker dispatches to through accept.
 */
package se.velrivik.livescore.screens.entity

import se.velrivik.livescore.analytics.crashlytics.CrashlyticsEvent
import se.velrivik.livescore.analytics.crashlytics.CrashlyticsTracker

class EntityError(private val error: Throwable, private val message: String? = null) : CrashlyticsEvent {

    override fun accept(crashlyticsTracker: CrashlyticsTracker) {
        // With a message, the original error becomes the cause of a new RuntimeException carrying
        // that message; without one, the error is reported unchanged.
        crashlyticsTracker.trackException(message?.let { RuntimeException(it, error) } ?: error)
    }
}
