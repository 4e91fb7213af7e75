/*
 * Builds a Kodein module that binds each analytics tracker interface to a singleton
 * implementation, and imports two companion modules built from the same Application. Each
 * implementation takes one constructor argument, which `instance()` resolves from the container by
 * the parameter's type, so those bindings must be reachable when a tracker is first requested.
 */
package se.velrivik.livescore.analytics.di

import android.app.Application

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

import se.velrivik.livescore.analytics.amazon.AmazonTracker
import se.velrivik.livescore.analytics.amazon.AmazonTrackerImpl
import se.velrivik.livescore.analytics.appsflyer.AppsFlyerTracker
import se.velrivik.livescore.analytics.appsflyer.AppsFlyerTrackerImpl
import se.velrivik.livescore.analytics.crashlytics.CrashlyticsTracker
import se.velrivik.livescore.analytics.crashlytics.CrashlyticsTrackerImpl
import se.velrivik.livescore.analytics.facebook.FacebookTracker
import se.velrivik.livescore.analytics.facebook.FacebookTrackerImpl
import se.velrivik.livescore.analytics.firebase.FirebaseTracker
import se.velrivik.livescore.analytics.firebase.FirebaseTrackerImpl
import se.velrivik.livescore.analytics.forza.ForzalyticsTracker
import se.velrivik.livescore.analytics.forza.ForzalyticsTrackerImpl

fun Application.analyticsTrackers() = Kodein.Module("analyticsTrackers") {
    // `importOnce` skips a module already imported elsewhere in the container, so it avoids
    // duplicate bindings if another module also pulls these in.
    importOnce(this@analyticsTrackers.forzalyticsModule())
    importOnce(this@analyticsTrackers.analyticsCoreModule())

    // A `singleton` binding builds its instance on first retrieval and then reuses it for every
    // later lookup.
    bind<AmazonTracker>() with singleton {
        AmazonTrackerImpl(instance())
    }

    bind<AppsFlyerTracker>() with singleton {
        AppsFlyerTrackerImpl(instance())
    }

    bind<CrashlyticsTracker>() with singleton {
        CrashlyticsTrackerImpl(instance())
    }

    bind<ForzalyticsTracker>() with singleton {
        ForzalyticsTrackerImpl(instance())
    }

    bind<FirebaseTracker>() with singleton {
        FirebaseTrackerImpl(instance())
    }

    bind<FacebookTracker>() with singleton {
        FacebookTrackerImpl(instance())
    }
}
