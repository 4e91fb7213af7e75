/*
 * Kodein module that wires up remote config. RemoteConfigService is a singleton built from five
 * injected instances, and FirebaseRemoteConfig is a singleton set up with bundled defaults.
 * RemoteConfigStorage is created anew on each request.
 */
package se.velrivik.livescore.remote_config

import android.app.Application
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.provider
import org.kodein.di.erased.singleton
import se.velrivik.livescore.features.BuildInfo
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import se.velrivik.livescore.R

fun Application.remoteConfigModule() = Kodein.Module("remoteConfigModule") {
    bind<RemoteConfigService>() with singleton {
        RemoteConfigServiceImpl(
            instance(),
            instance(),
            instance(),
            instance(),
            instance()
        )
    }
    bind<FirebaseRemoteConfig>() with singleton {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettingsBuilder = FirebaseRemoteConfigSettings.Builder()
        if (instance<BuildInfo>().isDebug) {
            // In debug builds a zero minimum fetch interval stops fetches from being throttled.
            configSettingsBuilder.setMinimumFetchIntervalInSeconds(0L)
        }
        val configSettings = configSettingsBuilder.build()
        // Neither async setter is awaited, so the instance may be returned before its defaults and
        // settings are applied.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig
    }
    bind<RemoteConfigStorage>() with provider {
        // The storage needs a FirebaseRemoteConfig binding tagged "firebase"; the binding above is
        // untagged.
        RemoteConfigStorageImpl(instance("firebase"))
    }
}
