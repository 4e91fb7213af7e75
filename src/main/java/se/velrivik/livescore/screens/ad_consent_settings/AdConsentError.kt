/*
 * Reports an ad consent error to Crashlytics. An Unknown error carrying a throwable is tracked as
 * is; any other error is wrapped in an AdConsentException built from its class name plus an
 * optional message.
 */
package se.velrivik.livescore.screens.ad_consent_settings

import se.velrivik.livescore.analytics.crashlytics.CrashlyticsEvent
import se.velrivik.livescore.analytics.crashlytics.CrashlyticsTracker

class AdConsentError(val adConsentError: AdConsentState.Error) : CrashlyticsEvent {
    override fun accept(crashlyticsTracker: CrashlyticsTracker) {
        if (adConsentError is AdConsentState.Error.Unknown && adConsentError.error != null) {
            crashlyticsTracker.trackException(adConsentError.error)
        } else {
            val s = adConsentError::class.java.toString()
            val msg = adConsentError.message?.let { m -> "message: $m" } ?: ""
            crashlyticsTracker.trackException(AdConsentException("$s$msg"))
        }
    }
}
