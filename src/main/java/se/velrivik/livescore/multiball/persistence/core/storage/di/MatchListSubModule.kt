/*
 * Registers a cache purger and a String-keyed storage of MatchListCacheTuple values for the match
 * list cache, both tagged "match_list_cache". The storage backend follows the multiballCache
 * feature value. DB and PREF keep Gson JSON in preferences, and NOODLE writes through file
 * storage. The purger acts on the match list storage mediator with a calendar-based out-of-screen
 * purging strategy.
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
import se.velrivik.livescore.domain.MatchListCacheTuple
import se.velrivik.livescore.features.local.Features
import se.velrivik.livescore.features.model.MultiballCacheType
import se.velrivik.livescore.multiball.persistence.core.cache_purging.cache_purger.CachePurger
import se.velrivik.livescore.multiball.persistence.core.cache_purging.cache_purger.SimpleMediatorCachePurger
import se.velrivik.livescore.multiball.persistence.core.cache_purging.purgin_strategy.CalendarOutOfScreenPurgingStrategy
import se.velrivik.livescore.multiball.persistence.core.preferences.PreferencesFactory
import se.velrivik.livescore.multiball.persistence.core.storage.Storage
import se.velrivik.livescore.multiball.persistence.core.storage.StorageConverterFactory
import se.velrivik.livescore.multiball.persistence.core.storage.StorageFactory
import se.velrivik.livescore.multiball.persistence.core.storage.storage_mediator.StorageMediatorFactory
import se.velrivik.livescore.utils.kotlin.exhaustive

/**
 * Consumers must supply the "match_list_cache" tag together with the type, because untagged
 * lookups do not match these bindings.
 */
fun Application.matchListSubModule() = Kodein.Module(name = "matchListSubModule") {

    // Singleton binding: the first retrieval builds the purger and every later one reuses it,
    // unlike the per-retrieval lineup purger.
    bind<CachePurger>("match_list_cache") with singleton {
        // Both strategy arguments are resolved from the container by their parameter types.
        SimpleMediatorCachePurger(
            storageMediator = instance<StorageMediatorFactory>().matchListStorageMediator,
            purgingStrategy = CalendarOutOfScreenPurgingStrategy(instance(), instance())
        )
    }

    bind<Storage<String, MatchListCacheTuple>>("match_list_cache") with provider {
        // The feature value is evaluated on every retrieval, so storages already handed out are
        // not switched when the value changes later.
        val type = instance<Features>().multiballCache.value
        // The when must cover each cache type, since its value is the provider's result and a
        // missing branch would not compile.
        when (type) {
            MultiballCacheType.DB, MultiballCacheType.PREF -> {
                // The anonymous TypeToken subclass carries MatchListCacheTuple's full type to Gson
                // at runtime.
                val converter =
                    instance<StorageConverterFactory>().provideGsonConverter<MatchListCacheTuple>(object :
                        TypeToken<MatchListCacheTuple>() {}.type)
                // The preferences name equals the binding tag, so DB and PREF keep their data
                // under the same "match_list_cache" name from different factory methods.
                val prefs = if (type == MultiballCacheType.DB) {
                    instance<PreferencesFactory>().getCustomDatabasePreferences("match_list_cache")
                } else {
                    instance<PreferencesFactory>().getCustomAndroidPreferences("match_list_cache")
                }
                instance<StorageFactory>().getJsonStorage(
                    prefs,
                    converter
                )
            }
            MultiballCacheType.NOODLE -> {
                // File storage takes no converter and is given the tag as its name, the Context
                // from the container and the TypeToken object itself.
                instance<StorageFactory>().getFileStorage(
                    "match_list_cache",
                    instance<Context>(),
                    object : TypeToken<MatchListCacheTuple>() {}
                )
            }
        }.exhaustive
    }
}
