/*
 * Builds a named Kodein module that binds eight analytics interfaces to their implementations,
 * each as a lazy singleton. Every instance() argument is resolved by the constructor parameter's
 * type when the singleton is first requested. Those types must be bound somewhere in the same
 * Kodein container.
 */
package se.velrivik.livescore.analytics.di

import android.app.Application
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import se.velrivik.livescore.analytics.amazon.Amazon
import se.velrivik.livescore.analytics.amazon.AmazonImpl
import se.velrivik.livescore.analytics.appsflyer.AppsFlyer
import se.velrivik.livescore.analytics.appsflyer.AppsFlyerImpl
import se.velrivik.livescore.analytics.branch.Branch
import se.velrivik.livescore.analytics.branch.BranchImpl
import se.velrivik.livescore.analytics.crashlytics.Crashlytics
import se.velrivik.livescore.analytics.crashlytics.CrashlyticsImpl
import se.velrivik.livescore.analytics.crashlytics.FirebaseCrashlytics
import se.velrivik.livescore.analytics.crashlytics.FirebaseCrashlyticsImpl
import se.velrivik.livescore.analytics.facebook.Facebook
import se.velrivik.livescore.analytics.facebook.FacebookImpl
import se.velrivik.livescore.analytics.firebase.FirebaseAnalytics
import se.velrivik.livescore.analytics.firebase.FirebaseAnalyticsImpl
import se.velrivik.livescore.analytics.intercom.Intercom
import se.velrivik.livescore.analytics.intercom.IntercomImpl

/**
 * The Application receiver lets implementations that need it be given the app object directly,
 * without a container lookup.
 */
fun Application.analyticsCoreModule() = Kodein.Module("analyticsCoreModule") {
    bind<FirebaseCrashlytics>() with singleton { FirebaseCrashlyticsImpl(instance()) }
    bind<Crashlytics>() with singleton { CrashlyticsImpl(instance()) }
    bind<Branch>() with singleton { BranchImpl(instance()) }
    bind<Intercom>() with singleton { IntercomImpl(this@analyticsCoreModule) }
    // Each of the five arguments is looked up by type on first retrieval. A missing binding throws
    // at that point, not when the module is built.
    bind<Amazon>() with singleton { AmazonImpl(instance(), instance(), instance(), instance(), instance()) }
    // Mixes a direct dependency, the Application receiver, with two container lookups.
    bind<AppsFlyer>() with singleton { AppsFlyerImpl(this@analyticsCoreModule, instance(), instance()) }
    bind<FirebaseAnalytics>() with singleton { FirebaseAnalyticsImpl(instance()) }
    bind<Facebook>() with singleton { FacebookImpl(instance()) }
}
