/*
 * Application start-up task that initializes seven analytics and crash reporting wrappers, one
 * after another, on the thread that calls start.
 */
package se.velrivik.livescore.application.task

import android.app.Application
import se.velrivik.livescore.analytics.amazon.Amazon
import se.velrivik.livescore.analytics.appsflyer.AppsFlyer
import se.velrivik.livescore.analytics.branch.Branch
import se.velrivik.livescore.analytics.crashlytics.FirebaseCrashlytics
import se.velrivik.livescore.analytics.facebook.Facebook
import se.velrivik.livescore.analytics.firebase.FirebaseAnalytics
import se.velrivik.livescore.analytics.intercom.Intercom
import se.velrivik.livescore.core.application.ApplicationTask

class AnalyticsWarmUpTask internal constructor(
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val amazon: Amazon,
    private val intercom: Intercom,
    private val branch: Branch,
    private val appsFlyer: AppsFlyer,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val facebook: Facebook
) : ApplicationTask {

    /**
     * The calls run in the listed order and synchronously, so crash reporting is initialized
     * first. If one initialize throws, the later ones are skipped and the exception leaves start.
     */
    override fun start(app: Application) {
        firebaseCrashlytics.initialize()
        amazon.initialize()
        intercom.initialize()
        branch.initialize()
        appsFlyer.initialize()
        firebaseAnalytics.initialize()
        facebook.initialize()
    }
}
