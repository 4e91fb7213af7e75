/*
 * A Crashlytics event for a remote setting whose JSON failed to parse. accept logs the key and raw
 * text with the cause, then records a RuntimeException that wraps the cause.
 */
package se.velrivik.livescore.remote_config

import logging.Logger
import se.velrivik.livescore.analytics.crashlytics.CrashlyticsEvent
import se.velrivik.livescore.analytics.crashlytics.CrashlyticsTracker

class RemoteFeatureParsingError(
    private val cause: Throwable,
    private val featureKey: String,
    private val rawJson: String
) : CrashlyticsEvent {
    override fun accept(crashlyticsTracker: CrashlyticsTracker) {
        val message =
            """
            featureKey = $featureKey,
            rawJson = $rawJson
            """.trimMargin()
        Logger.e(cause, message)
        crashlyticsTracker.trackException(RuntimeException(message, cause))
    }

}
