/*
 * Starts the AppsFlyer SDK with a listener that turns first-launch, non-organic conversion data
 * into an install event for the analytics engine. initialize gives the SDK the dev key string
 * resource, the listener and the application, starts it, and then sets the flag that isInitialized
 * reads. When conversion data fails, the listener records context and error strings in Crashlytics
 * and logs the message. Attribution failures are only logged, and app-open attribution is ignored.
 */
package se.velrivik.livescore.analytics.appsflyer

import android.app.Application
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.R
import se.velrivik.livescore.analytics.crashlytics.Crashlytics
import timber.log.Timber

class AppsFlyerImpl internal constructor(
    private val application: Application,
    private val crashlytics: Crashlytics,
    private val analyticsEngine: AnalyticsEngine
) : AppsFlyer {

    /**
     * Volatile, so a thread other than the one that ran initialize sees the updated flag.
     */
    @Volatile
    private var initialized = false

    private fun createAppsFlyerConversionListener(): AppsFlyerConversionListener = object :
        AppsFlyerConversionListener {

        override fun onAppOpenAttribution(conversionData: Map<String, String>) {
            // do nothing
        }

        override fun onAttributionFailure(errorMessage: String?) {
            Timber.d(errorMessage)
        }

        override fun onConversionDataSuccess(conversionData: Map<String, Any>?) {
            conversionData?.let {
                // Both checks compare Any values by equality, so is_first_launch must be a Boolean
                // true and not the string "true", and af_status must be exactly "Non-organic".
                if (it["is_first_launch"] == true && it["af_status"] == "Non-organic") {
                    analyticsEngine.track(AppsFlyerInstallEvent(it))
                }
            }
        }

        override fun onConversionDataFail(errorMessage: String?) {
            crashlytics.setString("context", "appsflyer")
            crashlytics.setString("error", errorMessage)
            Timber.d(errorMessage)
        }
    }

    override fun initialize() {
        AppsFlyerLib.getInstance()
            .init(
                application.getString(R.string.appsflyer_dev_key),
                createAppsFlyerConversionListener(),
                application
            )
            .start(application)
        initialized = true
    }

    override fun isInitialized(): Boolean = initialized
}
