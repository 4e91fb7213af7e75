/*
 * A tracker that logs a named event with a map of values.
 */
package se.velrivik.livescore.analytics.appsflyer

import se.velrivik.livescore.analytics.Tracker

interface AppsFlyerTracker : Tracker {

    fun track(eventName: String, eventValues: Map<String, Any?>)
}
