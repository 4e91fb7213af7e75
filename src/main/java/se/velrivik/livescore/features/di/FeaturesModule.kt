/*
 * Builds a Kodein module that wires the feature-flag objects as singletons. Build info feeds the
 * base feature set, and the debug feature set wraps that base together with preferences tagged
 * "debug_features".
 */
package se.velrivik.livescore.features.di

import android.app.Application
import android.content.SharedPreferences
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.singleton
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.features.BuildInfoImpl
import se.velrivik.livescore.features.local.Features
import se.velrivik.livescore.features.local.FeaturesBaseImpl
import se.velrivik.livescore.features.local.FeaturesDebugImpl
import se.velrivik.livescore.features.model.ExtendedOddsService
import se.velrivik.livescore.features.remote.RemoteFeatures
import se.velrivik.livescore.utils.locale.CountryHelper

fun Application.featuresModule() = Kodein.Module("featuresModule") {

    bind<BuildInfo>() with singleton {
        BuildInfoImpl()
    }

    bind() from singleton {
        FeaturesBaseImpl(instance<BuildInfo>())
    }

    bind() from singleton {
        val impl = instance<FeaturesBaseImpl>()
        // Kodein fails this resolution unless the container also binds a SharedPreferences under
        // this exact tag.
        val preferences = instance<SharedPreferences>(tag = "debug_features")
        FeaturesDebugImpl(preferences, impl)
    }

    // Debug builds get the overridable feature set
    bind<Features>() with singleton {
        // Kodein creates singletons only when first requested, so a release build never constructs
        // the debug implementation.
        if (instance<BuildInfo>().isDebug) {
            instance<FeaturesDebugImpl>()
        } else {
            instance<FeaturesBaseImpl>()
        }
    }

    bind() from singleton {
        // The extended-odds value is read once, when this singleton is first created. It is not
        // re-read afterward.
        ExtendedOddsService(
            instance<BuildInfo>(),
            instance<CountryHelper>(),
            instance<RemoteFeatures>().extendedOdds.value
        )
    }
}
