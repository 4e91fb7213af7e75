/*
 * Enables Firebase Crashlytics collection only for non-debug builds, and only once while the flag
 * is set. If the SDK call throws, the flag stays false, so a later initialize call tries again.
 * Debug builds rethrow the failure wrapped in RuntimeException, while other builds drop it.
 */
package se.velrivik.livescore.analytics.crashlytics

import se.velrivik.livescore.features.BuildInfo

internal class FirebaseCrashlyticsImpl(
    private val buildInfo: BuildInfo
) : FirebaseCrashlytics {

    @Volatile
    private var initialized = false

    override fun initialize() {
        if (!initialized) {
            try {
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance()
                    .setCrashlyticsCollectionEnabled(!buildInfo.isDebug)
                initialized = true
            } catch (e: Throwable) {
                initialized = false
                if (buildInfo.isDebug) {
                    throw RuntimeException(e)
                }
            }
        }
    }

    override fun isInitialized(): Boolean = initialized
}
