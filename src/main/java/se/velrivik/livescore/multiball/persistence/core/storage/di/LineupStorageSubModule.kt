/*
 * Registers a cache purger and a String-keyed storage of LineupCacheHolder values for the lineup
 * cache, both under the tag "lineup_cache". The storage backend is chosen from the multiballCache
 * feature value. DB and PREF both store Gson JSON through a preferences object, while NOODLE uses
 * file storage. The purger works through the lineup tuple storage mediator and uses a time-in-days
 * expiration strategy.
 */
package se.velrivik.livescore.multiball.persistence.core.storage.di

import android.app.Application
import android.content.Context
import com.google.gson.reflect.TypeToken
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.provider
import org.kodein.di.erased.singleton
import se.velrivik.livescore.domain.LineupCacheHolder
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

/**
 * Callers must ask for these bindings by both type and the "lineup_cache" tag, because a lookup by
 * type alone does not match a tagged binding.
 */
fun Application.lineupStorageSubModule() = Kodein.Module(name = "lineupStorageSubModule") {

    // A provider binding builds a new purger on each retrieval, unlike the match list purger,
    // which is a singleton.
    bind<CachePurger>("lineup_cache") with provider {
        // 7 is the day count given to the time-in-days expiration strategy, and its other argument
        // is resolved from the container by type.
        SimpleMediatorCachePurger(
            storageMediator = instance<StorageMediatorFactory>().lineupTupleStorageMediator,
            purgingStrategy = TimeInDaysExpirationPurgingStrategy(instance(), 7)
        )
    }

    bind<Storage<String, LineupCacheHolder>>("lineup_cache") with provider {
        // The value is read on each retrieval, so a changed feature value only affects storages
        // obtained afterwards, and storages already held keep their backend.
        val type = instance<Features>().multiballCache.value
        // The when's value is what the provider returns, so every cache type needs a branch, and a
        // new type without one fails to compile.
        when (type) {
            MultiballCacheType.DB, MultiballCacheType.PREF -> {
                // The anonymous TypeToken subclass keeps LineupCacheHolder's full type available
                // to Gson at runtime.
                val converter =
                    instance<StorageConverterFactory>().provideGsonConverter<LineupCacheHolder>(object :
                        TypeToken<LineupCacheHolder>() {}.type)
                // DB and PREF differ only in which factory method supplies the preferences behind
                // the JSON storage, and both use the tag string as the name.
                val prefs = if (type == MultiballCacheType.DB) {
                    instance<PreferencesFactory>().getCustomDatabasePreferences("lineup_cache")
                } else {
                    instance<PreferencesFactory>().getCustomAndroidPreferences("lineup_cache")
                }
                instance<StorageFactory>().getJsonStorage(
                    prefs,
                    converter
                )
            }
            MultiballCacheType.NOODLE -> {
                // NOODLE needs no converter or preferences; the file storage gets the tag string
                // as its name, the Context and the TypeToken itself rather than its Type.
                instance<StorageFactory>().getFileStorage(
                    "lineup_cache",
                    instance<Context>(),
                    object : TypeToken<LineupCacheHolder>() {}
                )
            }
        }.exhaustive
    }
}
