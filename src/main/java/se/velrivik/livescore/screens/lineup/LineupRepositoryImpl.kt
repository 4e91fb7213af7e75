/*
 * Combines cached and network lineups for one match into one result stream. Each cache emission is
 * passed on first, and then a network fetch starts. A successful fetch is saved to the cache and
 * then read back, so the caller gets the stored data instead of the raw network result.
 */
package se.velrivik.livescore.screens.lineup

import io.reactivex.Observable

import se.velrivik.livescore.domain.LineupCacheHolder
import se.velrivik.livescore.screens.lineup.datasources.LineupCacheDataSource
import se.velrivik.livescore.screens.lineup.datasources.LineupNetworkDataSource
import se.velrivik.livescore.screens.lineup.entities.LineupEmptyCache
import se.velrivik.livescore.screens.lineup.entities.LineupResult
import se.velrivik.livescore.utils.kotlin.exhaustive
import se.velrivik.livescore.utils.rx.observable.deferred

import logging.Logger

class LineupRepositoryImpl(
    private val lineupCacheDataSource: LineupCacheDataSource,
    private val lineupNetworkDataSource: LineupNetworkDataSource,
    private val matchId: Long
) : LineupRepository {

    /**
     * switchMap drops an in-flight network fetch whenever the cache emits again. The empty-cache
     * error is filtered out, so when nothing is stored the caller sees only the network result.
     * Errors raised inside this inner stream end it with one logged Error.
     */
    override fun getLineups(): Observable<LineupResult> =
        lineupCacheDataSource.getLineups(matchId).switchMap { cacheResult ->
            lineupNetworkDataSource.getLineups(matchId).switchMap { networkResult ->
                when (networkResult) {
                    is LineupResult.Success -> updateCache(
                        matchId,
                        LineupCacheHolder(
                            networkResult.homeTeamLineup,
                            networkResult.awayTeamLineup,
                            networkResult.playerIndicators
                        )
                    )
                    is LineupResult.Error -> Observable.just(networkResult)
                }.exhaustive
            }.startWith(cacheResult).filter(::filterEmptyCache).onErrorReturn { error ->
                Logger.d(error)
                LineupResult.Error(error)
            }
        }

    // Drops the error emitted when nothing is cached yet
    private fun filterEmptyCache(result: LineupResult): Boolean =
        result !is LineupResult.Error || result.cause !is LineupEmptyCache

    /**
     * Any failure while saving or reading back becomes an Error that wraps StorageEntityError.
     */
    private fun updateCache(
        matchId: Long,
        lineupCacheHolder: LineupCacheHolder
    ): Observable<LineupResult> =
        lineupCacheDataSource.saveLineups(matchId, lineupCacheHolder).andThen(
            lineupCacheDataSource.getLineups(matchId).deferred()
        ).onErrorReturn {
            LineupResult.Error(StorageEntityError(it))
        }
}
