/*
 * Forwards each tracker call one-to-one to the injected Crashlytics wrapper. What gets recorded
 * depends on that wrapper, not on this class.
 */
package se.velrivik.livescore.analytics.crashlytics

class CrashlyticsTrackerImpl internal constructor(
    private val crashlytics: Crashlytics
) : CrashlyticsTracker {

    override fun setLong(key: String, value: Long) = crashlytics.setLong(key, value)

    override fun setString(key: String, value: String) = crashlytics.setString(key, value)

    override fun trackEvent(message: String) = crashlytics.trackEvent(message)

    override fun trackException(cause: Throwable) = crashlytics.trackException(cause)
}
