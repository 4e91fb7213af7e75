/*
 * Starts Crashlytics through the Fabric SDK, with crash reporting turned off in debug builds, and
 * records whether that start worked. initialize builds a CrashlyticsCore, wraps it in a
 * Crashlytics kit and passes that to Fabric.with; isInitialized reports the resulting flag.
 */
package se.velrivik.livescore.analytics.fabric

import android.content.Context
import com.crashlytics.android.Crashlytics
import com.crashlytics.android.core.CrashlyticsCore
import se.velrivik.livescore.features.BuildInfo

class FabricImpl(
        private val context: Context,
        private val buildInfo: BuildInfo
) : Fabric {

    /**
     * Volatile so that a flag written by initialize on one thread is seen by isInitialized on
     * another.
     */
    @Volatile
    private var initialized = false

    override fun initialize() {
        if (!initialized) {
            try {
                // Set up Crashlytics, disabled for debug builds
                val crashlyticsCore = CrashlyticsCore.Builder()
                        .disabled(buildInfo.isDebug)
                        .build()

                // Initialize Fabric with the debug-disabled crashlytics.
                val fabric = Crashlytics.Builder()
                        .core(crashlyticsCore)
                        .build()

                io.fabric.sdk.android.Fabric.with(context, fabric)

                initialized = true
            } catch (e: Throwable) {
                // A failed start leaves the flag false, so a later initialize call tries again;
                // release builds swallow the error, debug builds rethrow it wrapped.
                initialized = false
                if (buildInfo.isDebug) {
                    throw RuntimeException(e)
                }
            }
        }
    }

    override fun isInitialized(): Boolean = initialized
}
