/*
 * Sets how events are reported to Facebook; when attributes are left out, they default to an empty
 * map.
 */
package se.velrivik.livescore.analytics.facebook

import se.velrivik.livescore.analytics.Tracker

interface FacebookTracker : Tracker {
  fun trackEvent(key: String, attributes: Map<String, Any> = mapOf())
}
