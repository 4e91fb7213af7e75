/*
 * Builds a Kodein module that wires the remote feature-flag stack as singletons: a base
 * implementation, a DevCycle layer built on it, and a debug layer built on that. RemoteFeatures
 * resolves to one of the two upper layers, and Experiments and the A/B test service get their own
 * bindings.
 */
package se.velrivik.livescore.features.di

import android.app.Application
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.singleton
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.features.devcycle.DevCycleService
import se.velrivik.livescore.features.devcycle.DevCycleServiceImpl
import se.velrivik.livescore.features.local.Features
import se.velrivik.livescore.features.remote.Experiments
import se.velrivik.livescore.features.remote.ExperimentsImpl
import se.velrivik.livescore.features.remote.TaplyticsService
import se.velrivik.livescore.features.remote.TaplyticsServiceImpl
import se.velrivik.livescore.features.remote.RemoteFeatures
import se.velrivik.livescore.features.remote.RemoteFeaturesBaseImpl
import se.velrivik.livescore.features.remote.RemoteFeaturesDebugImpl
import se.velrivik.livescore.features.remote.RemoteFeaturesDevCycleImpl

/**
 * With allowSilentOverride false, binding a type that is already bound fails unless the binding is
 * marked as an explicit override.
 */
fun Application.remoteFeaturesModule() = Kodein.Module(
    name = "remoteFeaturesModule",
    allowSilentOverride = false
) {

    // The receiver Application is the first argument; the other four are resolved by type.
    bind<DevCycleService>() with singleton { DevCycleServiceImpl(this@remoteFeaturesModule, instance(), instance(), instance(), instance()) }

    bind() from singleton { RemoteFeaturesBaseImpl() }

    // Tagged instances keep the DevCycle and debug layers on separate preference stores.
    bind() from singleton { RemoteFeaturesDevCycleImpl(
        remoteFeaturesBase = instance(),
        remoteFeaturesPreferences = instance(tag = "remote_features")
    ) }

    bind() from singleton { RemoteFeaturesDebugImpl(
        remoteFeaturesDevCycle = instance(),
        remoteFeaturesDebugPreferences = instance(tag = "debug_remote_features")
    ) }

    // Debug builds may override remote features with locally stored values
    bind<RemoteFeatures>() with singleton {
        // This is evaluated once, on first resolution, so changing overrideRemoteFeatures later
        // has no effect while this container lives.
        if (instance<BuildInfo>().isDebug && instance<Features>().overrideRemoteFeatures.value){
            instance<RemoteFeaturesDebugImpl>()
        } else {
            instance<RemoteFeaturesDevCycleImpl>()
        }
    }

    bind<Experiments>() with singleton { ExperimentsImpl(instance(tag = "experiments")) }

    // The A/B test service's stand-in (TaplyticsServiceImpl): no experiments run here.
    bind<TaplyticsService>() with singleton { TaplyticsServiceImpl() }
}
