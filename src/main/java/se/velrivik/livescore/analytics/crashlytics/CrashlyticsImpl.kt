/*
 * Reports app state to Firebase Crashlytics. Startup and its status go through the injected
 * wrapper. Every key, user id, message and exception call goes straight to the Firebase SDK
 * singleton.
 */
package se.velrivik.livescore.analytics.crashlytics

import logging.Logger

import se.velrivik.livescore.analytics.Initializable

/**
 * The injected FirebaseCrashlytics is an unqualified type in this package, not the fully qualified
 * SDK class. It is used only by initialize and isInitialized.
 */
class CrashlyticsImpl internal constructor(private val firebaseCrashlytics: FirebaseCrashlytics) : Crashlytics, Initializable {

    override fun setBoolean(key: String, value: Boolean) {
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCustomKey(key, value)
    }

    override fun setInt(key: String, value: Int) {
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCustomKey(key, value)
    }

    override fun setLong(key: String, value: Long) {
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCustomKey(key, value)
    }

    override fun setString(key: String, value: String?) {
        // A null value is only logged, so setCustomKey is never called and the key is neither set
        // nor changed.
        when (value) {
            null -> {
                Logger.log("Crashlytics set string is null")
            }
            else -> com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCustomKey(key, value)
        }
    }

    override fun setUserIdentifier(userId: String) {
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setUserId(userId)
    }

    override fun trackEvent(message: String) {
        // The message becomes a log line attached to the next crash or recorded exception; no
        // event is sent by itself.
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(message)
    }

    override fun trackException(cause: Throwable) {
        // The exception is recorded as non-fatal and the app keeps running.
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(cause)
    }

    override fun initialize() {
        firebaseCrashlytics.initialize()
    }

    override fun isInitialized(): Boolean = firebaseCrashlytics.isInitialized()
}
