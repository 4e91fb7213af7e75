/*
 * Exposes one SimpleStorageMediator per cached domain value, each typed to what its cache holds,
 * so callers reach those caches through a mediator rather than a raw storage.
 */
package se.velrivik.livescore.multiball.persistence.core.storage.storage_mediator

import se.velrivik.livescore.domain.LeagueTable
import se.velrivik.livescore.domain.LineupCacheHolder
import se.velrivik.livescore.domain.Match
import se.velrivik.livescore.domain.MatchListCacheTuple
import se.velrivik.livescore.domain.RecentSearchHolder
import se.velrivik.livescore.domain.ads.ForzaChallengeAdBundle

interface StorageMediatorFactory {

    /**
     * Declared as a val, yet an implementation may compute it on each read, as
     * StorageMediatorFactoryImpl does by returning a new instance every time.
     */
    val homeMatchesStorageMediator: SimpleStorageMediator<Map<Long, List<Match>>>

    val leagueTableStorageMediator: SimpleStorageMediator<List<LeagueTable>>

    val lineupTupleStorageMediator: SimpleStorageMediator<LineupCacheHolder>

    val matchListStorageMediator: SimpleStorageMediator<MatchListCacheTuple>

    val recentSearchesStorageMediator: SimpleStorageMediator<List<RecentSearchHolder>>

    /**
     * The cached Forza Challenge ad (adStorageSubModule's "forza_challenge_ad_cache").
     */
    fun getForzaChallengeAdStorageMediator(): SimpleStorageMediator<ForzaChallengeAdBundle>
}
