/*
 * Builds a SimpleStorageMediator for each cache by resolving, from one Kodein container, the typed
 * Storage, the TimeProvider, a VersionStorage2 and, for all caches but the ad cache, a
 * LastShownDateStorage, all tied to the same cache name. No mediator is kept: each property read
 * or function call resolves its parts again and returns a new instance. A mediator's
 * entityUpdated, versionSaved and savedVersionKeys live per instance, so each new instance runs
 * its version check again on its first get or observe.
 */
package se.velrivik.livescore.multiball.persistence.core.storage.storage_mediator

import org.kodein.di.Kodein
import org.kodein.di.TT
import org.kodein.di.direct
import org.kodein.di.erased.instance

import se.velrivik.livescore.domain.LeagueTable
import se.velrivik.livescore.domain.LineupCacheHolder
import se.velrivik.livescore.domain.Match
import se.velrivik.livescore.domain.MatchListCacheTuple
import se.velrivik.livescore.domain.RecentSearchHolder
import se.velrivik.livescore.domain.ads.ForzaChallengeAdBundle
import se.velrivik.livescore.multiball.persistence.core.cache_purging.LastShownDateStorage
import se.velrivik.livescore.multiball.persistence.core.storage.Storage
import se.velrivik.livescore.multiball.persistence.core.storage.version.VersionStorage2
import se.velrivik.livescore.time.TimeProvider

/**
 * Holds only the container. The tagged storages and the version and date factories must be
 * registered in it before any accessor is read, or resolution fails.
 */
class StorageMediatorFactoryImpl(
    private val kodein: Kodein
) : StorageMediatorFactory {

    /**
     * A getter with a body, so every access builds a fresh mediator; a caller that keeps one
     * reference also keeps its one-time version check.
     */
    override val homeMatchesStorageMediator: SimpleStorageMediator<Map<Long, List<Match>>> get() {
        // This tag must match the string passed to the two factories below, so the value, its
        // version and its timestamp refer to the same cache.
        val storage = kodein.direct.instance<Storage<String, Map<Long, List<Match>>>>("home_matches_cache")
        val timeProvider = kodein.direct.instance<TimeProvider>()
        // Resolved through a factory binding tagged "pref_version_storage" that takes the cache
        // name as its String argument, giving one version store per cache.
        val versionStorage = kodein.direct.Instance(
            TT(String::class), TT(VersionStorage2::class), "pref_version_storage", "home_matches_cache"
        )
        val lastShownDateStorage = kodein.direct.Instance(
            TT(String::class), TT(LastShownDateStorage::class), "pref_last_shown_date_storage", "home_matches_cache"
        )
        // No migrations are passed, so the map is empty. With a saved version of 2 and version 3,
        // migrate folds over [2], finds no entry for 2 and returns None, and updateEntity clears
        // the stored value. A saved 4 is dropped as a downgrade; only a saved 3 keeps the value.
        return SimpleStorageMediator(
            version = 3,
            timeProvider = timeProvider,
            storage = storage,
            versionStorage = versionStorage,
            lastShownDateStorage = lastShownDateStorage
        )
    }

    override val leagueTableStorageMediator: SimpleStorageMediator<List<LeagueTable>> get() {
        val storage = kodein.direct.instance<Storage<String, List<LeagueTable>>>("league_table_cache")
        val timeProvider = kodein.direct.instance<TimeProvider>()
        val versionStorage = kodein.direct.Instance(
            TT(String::class), TT(VersionStorage2::class), "pref_version_storage", "league_table_cache"
        )
        val lastShownDateStorage = kodein.direct.Instance(
            TT(String::class), TT(LastShownDateStorage::class), "pref_last_shown_date_storage", "league_table_cache"
        )
        // Raising this number without adding migrations drops every league table saved under the
        // old number on its next read.
        return SimpleStorageMediator(
            version = 2,
            timeProvider = timeProvider,
            storage = storage,
            versionStorage = versionStorage,
            lastShownDateStorage = lastShownDateStorage
        )
    }

    override val lineupTupleStorageMediator: SimpleStorageMediator<LineupCacheHolder> get() {
        val storage = kodein.direct.instance<Storage<String, LineupCacheHolder>>("lineup_cache")
        val timeProvider = kodein.direct.instance<TimeProvider>()
        val versionStorage = kodein.direct.Instance(
            TT(String::class), TT(VersionStorage2::class), "pref_version_storage", "lineup_cache"
        )
        val lastShownDateStorage = kodein.direct.Instance(
            TT(String::class), TT(LastShownDateStorage::class), "pref_last_shown_date_storage", "lineup_cache"
        )
        return SimpleStorageMediator(
            version = 3,
            timeProvider = timeProvider,
            storage = storage,
            versionStorage = versionStorage,
            lastShownDateStorage = lastShownDateStorage
        )
    }

    override val matchListStorageMediator: SimpleStorageMediator<MatchListCacheTuple> get() {
        val storage = kodein.direct.instance<Storage<String, MatchListCacheTuple>>("match_list_cache")
        val timeProvider = kodein.direct.instance<TimeProvider>()
        val versionStorage = kodein.direct.Instance(
            TT(String::class), TT(VersionStorage2::class), "pref_version_storage", "match_list_cache"
        )
        val lastShownDateStorage = kodein.direct.Instance(
            TT(String::class), TT(LastShownDateStorage::class), "pref_last_shown_date_storage", "match_list_cache"
        )
        // A match list saved under version 1, 2 or 3 has no migration here and is cleared.
        return SimpleStorageMediator(
            version = 4,
            timeProvider = timeProvider,
            storage = storage,
            versionStorage = versionStorage,
            lastShownDateStorage = lastShownDateStorage
        )
    }

    /**
     * Same wiring under "recent_search_cache" at version 2, so saved searches are cleared the same
     * way on a version mismatch.
     */
    override val recentSearchesStorageMediator: SimpleStorageMediator<List<RecentSearchHolder>> get() {
        val storage = kodein.direct.instance<Storage<String, List<RecentSearchHolder>>>("recent_search_cache")
        val timeProvider = kodein.direct.instance<TimeProvider>()
        val versionStorage = kodein.direct.Instance(
            TT(String::class), TT(VersionStorage2::class), "pref_version_storage", "recent_search_cache"
        )
        val lastShownDateStorage = kodein.direct.Instance(
            TT(String::class), TT(LastShownDateStorage::class), "pref_last_shown_date_storage", "recent_search_cache"
        )
        return SimpleStorageMediator(
            version = 2,
            timeProvider = timeProvider,
            storage = storage,
            versionStorage = versionStorage,
            lastShownDateStorage = lastShownDateStorage
        )
    }

    /**
     * A function rather than a property, but it likewise returns a new mediator on each call.
     */
    override fun getForzaChallengeAdStorageMediator(): SimpleStorageMediator<ForzaChallengeAdBundle> {
        val storage = kodein.direct.instance<Storage<String, ForzaChallengeAdBundle>>("forza_challenge_ad_cache")
        val timeProvider = kodein.direct.instance<TimeProvider>()
        val versionStorage = kodein.direct.Instance(
            TT(String::class), TT(VersionStorage2::class), "pref_version_storage", "forza_challenge_ad_cache"
        )
        // No lastShownDateStorage is given, so it stays null: reads record no timestamp, and clear
        // removes none for this cache.
        return SimpleStorageMediator(
            version = 1,
            timeProvider = timeProvider,
            storage = storage,
            versionStorage = versionStorage
        )
    }
}
