/*
 * Declares, as an extension on Application, a Kodein module that tells the container how to build
 * the preferences factory and two kinds of named Preferences stores. Each named store is a
 * multiton keyed by its name string, so asking for the same name again returns the same instance
 * from that container. Because allowSilentOverride is false, binding these types again elsewhere
 * without an explicit override is rejected.
 */
package se.velrivik.livescore.multiball.persistence.core.preferences.di

import android.app.Application
import android.content.SharedPreferences
import com.google.gson.Gson
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.multiton
import org.kodein.di.generic.provider
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.features.BuildInfo
import se.velrivik.livescore.multiball.persistence.core.database.StorageDatabase
import se.velrivik.livescore.multiball.persistence.core.preferences.AndroidPreferences
import se.velrivik.livescore.multiball.persistence.core.preferences.DbPreferences
import se.velrivik.livescore.multiball.persistence.core.preferences.Preferences
import se.velrivik.livescore.multiball.persistence.core.preferences.PreferencesFactory
import se.velrivik.livescore.multiball.persistence.core.preferences.PreferencesFactoryImpl

fun Application.preferencesModule() = Kodein.Module(name = "preferencesModule", allowSilentOverride = false) {

    // Provider means each lookup builds a new factory; it gets the container itself so it can
    // resolve the bindings below later.
    bind<PreferencesFactory>() with provider { PreferencesFactoryImpl(kodein) }

    // The name argument is also the tag of the SharedPreferences binding that gets looked up, so
    // every name used here needs a SharedPreferences bound under that tag.
    bind<Preferences>("android_shared_preferences") with multiton { name: String ->
        AndroidPreferences(instance<SharedPreferences>(tag = name))
    }

    // Each distinct name gets its own DbPreferences over the database's shared-preferences DAO,
    // with Gson, BuildInfo and AnalyticsEngine taken from the container.
    bind<Preferences>("db_shared_preferences") with multiton { name: String ->
        DbPreferences(
            instance<StorageDatabase>().dbSharedPreferencesDao(),
            instance<Gson>(),
            instance<BuildInfo>(),
            instance<AnalyticsEngine>(),
            name
        )
    }

}
