/*
 * Builds the analytics Kodein module: it imports the tracker and event-observer modules once, then
 * binds singletons for the Amazon service, a previous-screen relay, the analytics engine and the
 * ad tracker, which is built on that engine.
 */
package se.velrivik.livescore.di

import android.app.Application

import com.jakewharton.rxrelay2.BehaviorRelay

import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.erasedSet
import org.kodein.di.erased.instance
import org.kodein.di.erased.singleton

import se.velrivik.livescore.ad_system.analytics.ForzaAdTracker
import se.velrivik.livescore.ads.controllers.tracking.ForzaAdTrackerImpl
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.EventObserver
import se.velrivik.livescore.analytics.amazon.AmazonService
import se.velrivik.livescore.analytics.amazon.AmazonServiceImpl
import se.velrivik.livescore.analytics.di.analyticsTrackers
import se.velrivik.livescore.analytics.di.eventObserversModule
import se.velrivik.livescore.utils.tracking.Value

fun Application.analyticsModule() = Kodein.Module(name = "analyticsModule") {
    importOnce(this@analyticsModule.analyticsTrackers())
    importOnce(this@analyticsModule.eventObserversModule())

    // The last argument comes from a bool resource found by name with getIdentifier on the
    // Application receiver; if none exists, the id is 0 and getBoolean throws
    // Resources.NotFoundException when the singleton is first built.
    bind<AmazonService>() with singleton {
        AmazonServiceImpl(
            instance(),
            instance(),
            instance(),
            instance(),
            this@analyticsModule.resources.getBoolean(this@analyticsModule.resources.getIdentifier("assert_on_tracking_context", "bool", this@analyticsModule.packageName))
        )
    }

    // Seeded with Value.DEFAULT's name, so new subscribers get a value at once.
    bind<BehaviorRelay<String>>(tag = "prev_screen_stream") with singleton { BehaviorRelay.createDefault(Value.DEFAULT.name) }

    bind<AnalyticsEngine>() with singleton { AnalyticsEngine.Impl(observers = Instance(erasedSet<EventObserver>()).toList(), crashlyticsTracker = instance()) }

    bind<ForzaAdTracker>() with singleton { ForzaAdTrackerImpl(analyticsEngine = instance()) }
}
