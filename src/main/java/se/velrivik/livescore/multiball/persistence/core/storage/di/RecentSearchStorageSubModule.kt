/*
 * Registers a Kodein binding for the recent-search cache storage and picks its backend from the
 * multiballCache feature value. NOODLE gives file storage. DB and PREF both give JSON storage over
 * preferences through a Gson converter, and differ only in which preferences they use. Every
 * backend uses the name "recent_search_cache", so each one holds its data under that name.
 */
package se.velrivik.livescore.multiball.persistence.core.storage.di

import android.app.Application
import android.content.Context
import com.google.gson.reflect.TypeToken
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.provider
import se.velrivik.livescore.domain.RecentSearchHolder
import se.velrivik.livescore.features.local.Features
import se.velrivik.livescore.features.model.MultiballCacheType
import se.velrivik.livescore.multiball.persistence.core.preferences.PreferencesFactory
import se.velrivik.livescore.multiball.persistence.core.storage.Storage
import se.velrivik.livescore.multiball.persistence.core.storage.StorageConverter
import se.velrivik.livescore.multiball.persistence.core.storage.StorageConverterFactory
import se.velrivik.livescore.multiball.persistence.core.storage.StorageFactory
import se.velrivik.livescore.utils.kotlin.exhaustive

fun Application.recentSearchSubModule() = Kodein.Module(name = "recentSearchSubModule") {

            // Because this is a provider, the block runs again on each lookup, so a changed
            // feature value applies to storage fetched after the change.
            bind<Storage<String, List<RecentSearchHolder>>>("recent_search_cache") with provider {
                val cacheType = instance<Features>().multiballCache.value
                val storage = when (cacheType) {
                    MultiballCacheType.NOODLE -> instance<StorageFactory>().getFileStorage(
                            name = "recent_search_cache",
                            context = instance<Context>(),
                            token = object : TypeToken<List<RecentSearchHolder>>() {}
                    )

                    MultiballCacheType.DB, MultiballCacheType.PREF -> {
                        val converter: StorageConverter<List<RecentSearchHolder>, String> =
                                instance<StorageConverterFactory>().provideGsonConverter(
                                        type = object : TypeToken<List<RecentSearchHolder>>() {}.type)
                        // DB takes database-backed preferences and PREF takes Android preferences,
                        // both named "recent_search_cache", so switching between them does not
                        // carry the stored list over.
                        val preferences = if (cacheType == MultiballCacheType.DB) {
                            instance<PreferencesFactory>().getCustomDatabasePreferences("recent_search_cache")
                        } else {
                            instance<PreferencesFactory>().getCustomAndroidPreferences("recent_search_cache")
                        }
                        // The same Gson converter serves both preference backends, so the stored
                        // string format is the same whichever one is chosen.
                        instance<StorageFactory>().getJsonStorage(preferences = preferences, gsonStorageConverter = converter)
                    }

                }.exhaustive
                storage
            }
        }
