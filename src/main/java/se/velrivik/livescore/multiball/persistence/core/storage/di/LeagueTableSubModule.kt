/*
 * Sets up a Kodein module for the league table cache, tagged "league_table_cache". It binds a
 * purger over the league table storage mediator and a Storage of List<LeagueTable>. The storage
 * backend is picked per lookup from the multiballCache feature value: NOODLE gives file storage,
 * and DB or PREF give JSON storage over the matching preferences.
 */
package se.velrivik.livescore.multiball.persistence.core.storage.di

import android.app.Application
import android.content.Context
import com.google.gson.reflect.TypeToken
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.with
import se.velrivik.livescore.domain.LeagueTable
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

internal fun Application.leagueTableStorageSubmodule(): Kodein.Module =
    Kodein.Module("leagueTableStorageSubmodule") {

        // This is a provider, not a singleton as in the home matches module, so each lookup builds
        // a new purger. It passes 7 to the strategy, where the home matches purger passes 100.
        bind<CachePurger>("league_table_cache") with provider {
            SimpleMediatorCachePurger(instance<StorageMediatorFactory>().leagueTableStorageMediator, TimeInDaysExpirationPurgingStrategy(instance(), 7))
        }

        // The feature value is read on every lookup, and a fresh Storage is built each time.
        bind<Storage<String, List<LeagueTable>>>("league_table_cache") with provider {
            val cacheType = instance<Features>().multiballCache.value

            // Through exhaustive, the compiler needs a branch for each MultiballCacheType here.
            when (cacheType) {
                MultiballCacheType.NOODLE -> instance<StorageFactory>().getFileStorage(
                        "league_table_cache",
                        instance<Context>(),
                        object : TypeToken<List<LeagueTable>>() {})
                MultiballCacheType.DB, MultiballCacheType.PREF -> {
                    // The TypeToken subclass keeps the List<LeagueTable> element type for Gson,
                    // which erasure would otherwise drop.
                    val gsonConverter = instance<StorageConverterFactory>().provideGsonConverter<List<LeagueTable>>(type = object : TypeToken<List<LeagueTable>>() {}.type)

                    // DB picks database-backed preferences. PREF, the only other case that reaches
                    // here, picks Android preferences, both under the tag name.
                    val prefs = if(cacheType == MultiballCacheType.DB) {
                        instance<PreferencesFactory>().getCustomDatabasePreferences("league_table_cache")
                    } else {
                        instance<PreferencesFactory>().getCustomAndroidPreferences("league_table_cache")
                    }

                    instance<StorageFactory>().getJsonStorage(prefs, gsonConverter)
                }
            }.exhaustive
        }
    }
