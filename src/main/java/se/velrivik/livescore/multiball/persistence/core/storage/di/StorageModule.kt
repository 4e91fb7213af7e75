/*
 * Builds the Kodein module that wires the app's local storage: per-feature submodules, storage
 * factories, tagged SharedPreferences files, a blob DAO and file-backed stores. The factories
 * receive the container itself, so they can resolve other bindings from it when they need them.
 * Singletons are created on first request and then shared, and multitons keep one instance per
 * String argument. The Context, PreferencesFactory and StorageDatabase bindings must be resolvable
 * from the same container.
 */
package se.velrivik.livescore.multiball.persistence.core.storage.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import java.io.File

import filestore.FileStore

import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.kcontext
import org.kodein.di.erased.multiton
import org.kodein.di.erased.provider
import org.kodein.di.erased.singleton

import converters.JsonConverter

import se.velrivik.livescore.multiball.persistence.core.cache_purging.LastShownDateStorage
import se.velrivik.livescore.multiball.persistence.core.cache_purging.PrefLastShownDateStorage
import se.velrivik.livescore.multiball.persistence.core.database.StorageDatabase
import se.velrivik.livescore.multiball.persistence.core.preferences.PreferencesFactory
import se.velrivik.livescore.multiball.persistence.core.storage.StorageConverterFactory
import se.velrivik.livescore.multiball.persistence.core.storage.StorageConverterFactoryImpl
import se.velrivik.livescore.multiball.persistence.core.storage.StorageFactory
import se.velrivik.livescore.multiball.persistence.core.storage.StorageFactoryImpl
import se.velrivik.livescore.multiball.persistence.core.storage.msgpack.BlobStorageDao
import se.velrivik.livescore.multiball.persistence.core.storage.storage_mediator.StorageMediatorFactory
import se.velrivik.livescore.multiball.persistence.core.storage.storage_mediator.StorageMediatorFactoryImpl
import se.velrivik.livescore.multiball.persistence.core.storage.version.PrefVersionStorage
import se.velrivik.livescore.multiball.persistence.core.storage.version.PrefVersionStorage2
import se.velrivik.livescore.multiball.persistence.core.storage.version.VersionStorage
import se.velrivik.livescore.multiball.persistence.core.storage.version.VersionStorage2

/**
 * Declared on Application so the body can refer to the application itself, as the binding tagged
 * "shared_preferences" does.
 */
fun Application.storageModule() = Kodein.Module("storageModule") {

    // importOnce skips a module whose name was already imported, so these submodules can be pulled
    // in more than once without duplicate-binding errors.
    importOnce(homeMatchesSubModule())
    importOnce(matchListSubModule())
    importOnce(lineupStorageSubModule())
    importOnce(recentSearchSubModule())
    importOnce(leagueTableStorageSubmodule())
    importOnce(adStorageSubModule())

    // Passing the container lets the implementation resolve storages on demand rather than at
    // construction.
    bind<StorageMediatorFactory>() with singleton { StorageMediatorFactoryImpl(kodein) }
    // VersionStorage2 names the same type as VersionStorage, so the one binding below with the
    // "pref_version_storage" tag and file serves both. Each prefsName gets its own cached
    // instance, and the name is passed to the storage rather than used for the file.
    // Unlike the version storages, each prefsName gets its own preferences file, for example
    // "last_shown_date_for_x".
    bind<LastShownDateStorage>(tag = "pref_last_shown_date_storage") with multiton { prefsName: String ->
        val prefs = instance<PreferencesFactory>().getCustomDatabasePreferences("last_shown_date_for_$prefsName")
        // Example: prefsName "x" opens "last_shown_date_for_x", and asking again with "x" returns
        // the same cached storage.
        PrefLastShownDateStorage(prefs)
    }
    // Callers must supply both the tag and a String argument, because the binding is a tagged
    // multiton.
    bind<VersionStorage>(tag = "pref_version_storage") with multiton { prefsName: String ->
        val prefs = instance<PreferencesFactory>().getCustomDatabasePreferences("pref_version_storage")
        PrefVersionStorage(prefs, prefsName)
    }
    // Gets the whole container, like the mediator factory, and resolves its dependencies lazily.
    bind<StorageFactory>() with singleton { StorageFactoryImpl(kodein) }
    // Both arguments are resolved by the constructor's parameter types.
    bind<StorageConverterFactory>() with singleton { StorageConverterFactoryImpl(instance(), instance()) }
    // Each tag opens a private preferences file with the same name, once per container.
    bind<SharedPreferences>(tag = "home_matches_cache") with singleton { instance<Context>().getSharedPreferences("home_matches_cache", Context.MODE_PRIVATE) }
    bind<SharedPreferences>(tag = "match_list_cache") with singleton { instance<Context>().getSharedPreferences("match_list_cache", Context.MODE_PRIVATE) }
    bind<SharedPreferences>(tag = "lineup_cache") with singleton { instance<Context>().getSharedPreferences("lineup_cache", Context.MODE_PRIVATE) }
    bind<SharedPreferences>(tag = "recent_search_cache") with singleton { instance<Context>().getSharedPreferences("recent_search_cache", Context.MODE_PRIVATE) }
    bind<SharedPreferences>(tag = "league_table_cache") with singleton { instance<Context>().getSharedPreferences("league_table_cache", Context.MODE_PRIVATE) }
    bind<SharedPreferences>(tag = "forza_challenge_ad_cache") with singleton { instance<Context>().getSharedPreferences("forza_challenge_ad_cache", Context.MODE_PRIVATE) }
    // Resolves the default SharedPreferences in the context of this application
    bind<SharedPreferences>(tag = "shared_preferences") with singleton { dkodein.On(kcontext(this@storageModule)).instance<SharedPreferences>() }
    // A provider, so the DAO is requested from the database on every injection and is not cached
    // here.
    bind<BlobStorageDao>() with provider { instance<StorageDatabase>().blobStorageDao() }
    // Bound untagged under the type build() returns, with one store per path. Example: path
    // "teams" gives "<filesDir>/teams.noodle", and the same path always returns the same store.
    bind() from multiton { path: String ->
        FileStore.Builder()
            .converter(JsonConverter(instance()))
            .filePath(instance<Context>().filesDir.absolutePath + File.separator + path + ".noodle")
            .build()
    }
}
