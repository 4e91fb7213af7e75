/*
 * Serves one match's lineups as a stream of LineupResult values that never errors out. Each cache
 * emission restarts a network fetch through switchMap. A successful fetch is saved and then read
 * back, so subscribers get the stored version.
 */
package se.velrivik.livescore.screens.lineup

import io.reactivex.Observable
import se.velrivik.livescore.domain.LineupCacheHolder
import se.velrivik.livescore.screens.calendar.datasource.StorageEntityError
import se.velrivik.livescore.screens.lineup.datasources.LineupCacheDataSource
import se.velrivik.livescore.screens.lineup.datasources.NetworkDataSource
import se.velrivik.livescore.screens.lineup.entities.LineupEmptyCache
import se.velrivik.livescore.screens.lineup.entities.LineupResult
import se.velrivik.livescore.utils.kotlin.exhaustive

class ModernLineupRepositoryImpl(
        private val lineupCacheDataSource: LineupCacheDataSource,
        private val networkDataSource: NetworkDataSource,
        private val matchId: Long) : LineupRepository {

    /**
     * Returns false only for an Error caused by LineupEmptyCache, so an empty cache emits nothing.
     */
    private fun filterEmptyCache(result: LineupResult) = !(result is LineupResult.Error && result.cause is LineupEmptyCache)

    /**
     * The defer call delays the read until saveLineups completes, so the read sees the new data. A
     * save or read failure is emitted as StorageEntityError.
     */
    private fun updateCache(matchId: Long, lineupCacheItem: LineupCacheHolder): Observable<LineupResult> =
            lineupCacheDataSource.saveLineups(matchId, lineupCacheItem)
                    .andThen(Observable.defer { lineupCacheDataSource.getLineups(matchId) })
                    .onErrorReturn { LineupResult.Error(StorageEntityError(it)) }


    /**
     * 1. check cache
     * 2. load from networkDataSource source
     * 3. if loaded successfully - cache result
     * 4. the cached result is emitted first, empty cache errors are dropped
     */
    override fun getLineups(): Observable<LineupResult> = lineupCacheDataSource.getLineups(matchId)
            .switchMap { cachedResult ->
                networkDataSource.getModernLineups(matchId)
                        .switchMap {
                            // Non-success network results pass through unchanged.
                            when (it) {
                                is LineupResult.Success -> updateCache(matchId, LineupCacheHolder(it.homeTeamLineup, it.awayTeamLineup, it.playerIndicators))
                                else -> Observable.just(it)
                            }.exhaustive
                        }
                        .startWith(cachedResult)
                        .filter(::filterEmptyCache)
                        .onErrorReturn { LineupResult.Error(it) }
            }
}
