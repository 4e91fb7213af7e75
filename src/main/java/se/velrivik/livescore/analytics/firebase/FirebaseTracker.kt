/*
 * Contract for sending events, errors, user properties and default event parameters to Firebase
 * Analytics.
 */
package se.velrivik.livescore.analytics.firebase

interface FirebaseTracker {
    fun trackEvent(key: String, value: String?)
    fun trackEvent(key: String, params: Map<String, Any>)
    fun trackError(key: String, error: Throwable)
    fun setUserProperty(key: String, value: String?)
    fun setGlobalAttributes(attributes: Map<String, Any?>)
}
