/*
 * Forwards tracking calls to the Firebase Analytics instance, which is fetched fresh on every
 * call; when it is null, the call does nothing. In that case setUserProperty, trackError and the
 * single-value trackEvent write a log message, while setGlobalAttributes and the map-based
 * trackEvent skip silently. Event names and property keys are cut to their first 40 characters.
 * Map values of unsupported types raise FirebaseEventAssertionException.
 */
package se.velrivik.livescore.analytics.firebase

import android.os.Bundle

import androidx.core.os.bundleOf

import com.google.firebase.analytics.ParametersBuilder
import logging.Logger

class FirebaseTrackerImpl(
    private val firebaseAnalytics: FirebaseAnalytics
) : FirebaseTracker {

    private fun logError() = Logger.log("Firebase wasn't initialized")

    /**
     * The Nothing return type lets this call stand as a branch of a when expression that must
     * yield a Pair or a parameter.
     */
    private fun throwAssertionException(key: String, value: Any): Nothing =
        throw FirebaseEventAssertionException("Key '$key' has value '$value' with unsupported type '${value.javaClass.name}'")

    override fun setGlobalAttributes(attributes: Map<String, Any?>) {
        firebaseAnalytics.getInstance()?.setDefaultEventParameters(
            bundleOf(*attributes.map { (key, value) ->
                when (value) {
                    is String, is Double, is Long -> key to value
                    // Null values are kept as null entries in the default-parameter Bundle.
                    null -> key to null
                    else -> throwAssertionException(key, value)
                }
            }.toTypedArray())
        )
    }

    override fun setUserProperty(key: String, value: String?) {
        val firebaseAnalyticsInstance = firebaseAnalytics.getInstance()
        if (firebaseAnalyticsInstance != null) {
            firebaseAnalyticsInstance.setUserProperty(key.take(40), value) // cant be bigger than 40 characters
        } else {
            logError()
        }
    }

    override fun trackError(key: String, error: Throwable) {
        val firebaseAnalyticsInstance = firebaseAnalytics.getInstance()
        if (firebaseAnalyticsInstance != null) {
            val bundle = Bundle().apply { putSerializable("exception", error) }
            firebaseAnalyticsInstance.logEvent(
                key.take(40), // cant be bigger than 40 characters
                bundle
            )
        } else {
            logError()
        }
    }

    override fun trackEvent(key: String, value: String?) {
        val firebaseAnalyticsInstance = firebaseAnalytics.getInstance()
        if (firebaseAnalyticsInstance != null) {
            // The parameter is named with the full key, not the truncated one. So a 50-character
            // key gives a 40-character event name but a 50-character parameter name.
            firebaseAnalyticsInstance.logEvent(
                key.take(40), // cant be bigger than 40 characters
                Bundle().apply { putString(key, value) }
            )
        } else {
            logError()
        }
    }

    override fun trackEvent(key: String, params: Map<String, Any>) {
        val firebaseAnalyticsInstance = firebaseAnalytics.getInstance()
        if (firebaseAnalyticsInstance != null) {
            val paramsBundle = ParametersBuilder().apply {
                // Int widens to Long, Float to Double, and Boolean becomes the text "true" or
                // "false". Any other type throws before logEvent is reached.
                params.entries.forEach { (k, v) ->
                    when (v) {
                        is String -> param(k, v)
                        is Int -> param(k, v.toLong())
                        is Long -> param(k, v)
                        is Float -> param(k, v.toDouble())
                        is Double -> param(k, v)
                        is Boolean -> param(k, v.toString())
                        else -> throwAssertionException(k, v)
                    }
                }
            }.bundle
            firebaseAnalyticsInstance.logEvent(
                key.take(40), // cant be bigger than 40 characters
                paramsBundle
            )
        }
    }
}
