/*
 * Passes each event's key and attributes unchanged to the wrapped Facebook client.
 */
package se.velrivik.livescore.analytics.facebook

class FacebookTrackerImpl(private val facebook: Facebook) : FacebookTracker {
  override fun trackEvent(key: String, attributes: Map<String, Any>) {
    facebook.recordEvent(key, attributes)
  }
}
