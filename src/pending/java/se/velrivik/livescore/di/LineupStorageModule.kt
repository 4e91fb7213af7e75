/*
 * Wires the lineup cache into Kodein as a chain of per-match bindings. A data source for each
 * match id wraps a versioned storage entity, and that entity wraps a raw storage keyed by the same
 * id as a string. The multiball matches cache feature decides whether the raw storage is file
 * based or JSON in preferences. Each multiton keeps one instance per argument value, so every
 * lookup for the same match shares the same objects.
 */
package se.velrivik.livescore.di

import android.app.Application
import android.content.Context
import com.google.gson.reflect.TypeToken
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.factory
import org.kodein.di.generic.instance
import org.kodein.di.generic.multiton
import se.velrivik.livescore.features.model.MatchListCache
import se.velrivik.livescore.features.toggle.Features
import se.velrivik.livescore.multiball.persistence.core.preferences.PreferencesFactory
import se.velrivik.livescore.multiball.persistence.core.storage.Storage
import se.velrivik.livescore.multiball.persistence.core.storage.StorageConverterFactory
import se.velrivik.livescore.multiball.persistence.core.storage.StorageEntity
import se.velrivik.livescore.multiball.persistence.core.storage.StorageEntityImpl
import se.velrivik.livescore.multiball.persistence.core.storage.StorageFactory
import se.velrivik.livescore.multiball.persistence.core.storage.version.VersionStorage
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.lineup.datasources.LineupCacheDataSource
import se.velrivik.livescore.screens.lineup.datasources.LineupCacheDataSourceImpl
import se.velrivik.livescore.screens.lineup.entities.LineupCacheItem
import se.velrivik.livescore.utils.kotlin.exhaustive

fun Application.lineupStorageModule() = Kodein.Module("lineupStorageModule") {

    // The entity is resolved through the tagged factory with the same Long match id, so a match's
    // data source and entity stay paired.
    bind<LineupCacheDataSource>() with multiton { matchId: Long ->
        LineupCacheDataSourceImpl(
            storageEntity = factory<Long, StorageEntity<LineupCacheItem>>("LineupCacheStorage")(matchId),
            schedulersFactory = instance<SchedulersFactory>()
        )
    }

    // The tag is the same as on the Storage binding below, but the bound types differ, so Kodein
    // keeps the two apart.
    bind<StorageEntity<LineupCacheItem>>("LineupCacheStorage") with multiton { matchId: Long ->
        val storage =
            factory<String, Storage<LineupCacheItem>>("LineupCacheStorage")(matchId.toString())
        // Match 42 gives the entity name "42", which is also the key its storage was created with.
        val entityName = matchId.toString()
        // Version 1 is passed as the current version, and the version record is looked up by the
        // storage's name.
        StorageEntityImpl(
            persistenceName = entityName,
            currentVersion = 1,
            versionStorage = factory<String, VersionStorage>("pref_version_storage")(storage.name),
            storage = storage
        )
    }

    // match_id -> storage
    bind<Storage<LineupCacheItem>>("LineupCacheStorage") with multiton { matchIdKey: String ->
        val multiballMatchesCache = instance<Features>().multiballMatchesCache.value
        // The flag is read only when a key's storage is first created, so later changes leave
        // already cached instances as they are.
        when (multiballMatchesCache) {
            // The file storage gets the lineup_cache name, the match key, the context and a Gson
            // type token for the item.
            MatchListCache.NOODLE -> instance<StorageFactory>().getFileStorage<LineupCacheItem>(
                "lineup_cache",
                matchIdKey,
                instance<Context>(),
                object : TypeToken<LineupCacheItem>() {}
            )
            MatchListCache.PREF, MatchListCache.DB -> {
                val type = object : TypeToken<LineupCacheItem>() {}.type
                val jsonConverter = instance<StorageConverterFactory>().provideGsonConverter<LineupCacheItem>(
                    type
                )
                val name = "lineup_cache"
                // PREF and DB share the lineup_cache name and the Gson converter, and differ only
                // in the backing: database preferences for DB and Android preferences for PREF.
                val prefs = if (multiballMatchesCache == MatchListCache.DB) {
                    instance<PreferencesFactory>().getCustomDatabasePreferences(name)
                } else {
                    instance<PreferencesFactory>().getCustomAndroidPreferences(name)
                }
                // The match key is passed to the JSON storage together with the chosen preferences
                // and the converter.
                instance<StorageFactory>().getJsonStorage(
                    matchIdKey,
                    prefs,
                    jsonConverter
                )
            }
        }.exhaustive
    }
}
