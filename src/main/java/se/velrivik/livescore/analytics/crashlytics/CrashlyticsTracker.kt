/*
 * Tracker for Crashlytics: reports exceptions, logs event keys, and attaches string or long
 * key-value pairs.
 */
package se.velrivik.livescore.analytics.crashlytics

import se.velrivik.livescore.analytics.Tracker

interface CrashlyticsTracker : Tracker {

    fun trackException(exception: Throwable)

    fun trackEvent(key: String)

    fun setString(key: String, value: String)

    fun setLong(key: String, value: Long)
}
