/*
 * Sets up a Kodein module that gives the home matches cache a purger and a storage, both under the
 * tag "home_matches_cache". The storage backend is picked from the multiballCache feature value.
 * NOODLE gives file storage. DB and PREF give JSON storage over database-backed or Android
 * preferences, with a Gson converter.
 */
package se.velrivik.livescore.multiball.persistence.core.storage.di

import android.app.Application
import android.content.Context
import com.google.gson.reflect.TypeToken
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton
import org.kodein.di.generic.with
import se.velrivik.livescore.domain.Match
import se.velrivik.livescore.features.local.Features
import se.velrivik.livescore.features.model.MultiballCacheType
import se.velrivik.livescore.multiball.persistence.core.cache_purging.cache_purger.CachePurger
import se.velrivik.livescore.multiball.persistence.core.cache_purging.cache_purger.SimpleMediatorCachePurger
import se.velrivik.livescore.multiball.persistence.core.cache_purging.purgin_strategy.TimeInDaysExpirationPurgingStrategy
import se.velrivik.livescore.multiball.persistence.core.preferences.PreferencesFactory
import se.velrivik.livescore.multiball.persistence.core.storage.Storage
import se.velrivik.livescore.multiball.persistence.core.storage.StorageConverterFactory
import se.velrivik.livescore.multiball.persistence.core.storage.StorageFactory
import se.velrivik.livescore.multiball.persistence.core.storage.storage_mediator.StorageMediatorFactory
import se.velrivik.livescore.utils.kotlin.exhaustive

internal fun Application.homeMatchesSubModule(): Kodein.Module =
    Kodein.Module(name = "homeMatchesSubModule") {

        // A singleton, so every lookup of this tag shares one purger. It wraps the match list
        // storage mediator and passes 100 to the strategy, where the league table purger passes 7.
        bind<CachePurger>("home_matches_cache") with singleton {
            SimpleMediatorCachePurger(
                    instance<StorageMediatorFactory>().matchListStorageMediator,
                    TimeInDaysExpirationPurgingStrategy(instance(), 100))
        }

        // A provider runs this block on each lookup, so the feature value is read again each time.
        // Each lookup builds a new Storage, and a change of cache type applies to later lookups
        // only.
        bind<Storage<String, Map<Long, List<Match>>>>("home_matches_cache") with provider {
            val cacheType = instance<Features>().multiballCache.value

            // The when is used as a value through exhaustive, so the compiler needs a branch for
            // every MultiballCacheType. A new type will not build until it is handled here.
            when (cacheType) {
                // The tag string also names the file, so this storage shares one name with the
                // preference-backed branches.
                MultiballCacheType.NOODLE -> instance<StorageFactory>().getFileStorage(
                        "home_matches_cache",
                        instance<Context>(),
                        object : TypeToken<Map<Long, List<Match>>>() {}
                )
                MultiballCacheType.DB, MultiballCacheType.PREF -> {
                    // The anonymous TypeToken subclass keeps the full generic type Map<Long,
                    // List<Match>>, which erasure would otherwise lose. Gson needs it to rebuild
                    // the nested map and list.
                    val gsonConverter = instance<StorageConverterFactory>().provideGsonConverter<Map<Long, List<Match>>>(type = object : TypeToken<Map<Long, List<Match>>>() {}.type)

                    // Only DB and PREF reach this branch, so anything that is not DB means PREF.
                    // Both use the same store name.
                    val prefs = if(cacheType == MultiballCacheType.DB) {
                        instance<PreferencesFactory>().getCustomDatabasePreferences("home_matches_cache")
                    } else {
                        instance<PreferencesFactory>().getCustomAndroidPreferences("home_matches_cache")
                    }
                    instance<StorageFactory>().getJsonStorage(prefs, gsonConverter)
                }
            }.exhaustive
        }
    }
