/*
 * Serves match lineups as a stream: the cached lineup goes out first, then a network fetch runs,
 * and a successful result is saved to the cache and read back, so callers see the stored copy.
 * Each new cache emission restarts the network request through switchMap. Empty-cache errors are
 * dropped and other failures become error results.
 */
package se.velrivik.livescore.screens.lineup

import io.reactivex.Observable
import io.reactivex.functions.Function

import se.velrivik.livescore.domain.LineupCacheHolder
import se.velrivik.livescore.screens.lineup.StorageEntityError
import se.velrivik.livescore.screens.lineup.datasources.LineupCacheDataSource
import se.velrivik.livescore.screens.lineup.datasources.LineupNetworkDataSource
import se.velrivik.livescore.screens.lineup.entities.LineupEmptyCache
import se.velrivik.livescore.screens.lineup.entities.LineupResult
import se.velrivik.livescore.utils.kotlin.exhaustive

class LegacyLineupRepositoryImpl(
    private val lineupCacheDataSource: LineupCacheDataSource,
    private val networkDataSource: LineupNetworkDataSource,
    private val matchId: Long,
    private val homeTeamId: Long,
    private val awayTeamId: Long
) : LineupRepository {

    override fun getLineups(): Observable<LineupResult> =
        lineupCacheDataSource.getLineups(matchId)
            .switchMap { cachedTuple ->
                networkDataSource.getLineups(matchId)
                    .switchMap { networkResult ->
                        when (networkResult) {
                            is LineupResult.Success -> {
                                // Only the two team lineups are cached; the holder's third field
                                // gets an empty map.
                                updateCache(matchId, LineupCacheHolder(networkResult.homeTeamLineup, networkResult.awayTeamLineup, emptyMap()))
                            }
                            else -> Observable.just(networkResult)
                        }.exhaustive
                    }
                    .startWith(cachedTuple)
                    .filter(::filterEmptyCache)
                    .onErrorReturn(ThrowableErrorMapper)
            }

    /**
     * defer builds the cache read only once the save completes; save or read failures come back as
     * StorageEntityError results.
     */
    private fun updateCache(matchId: Long, tuple: LineupCacheHolder): Observable<LineupResult> =
        lineupCacheDataSource.saveLineups(matchId, tuple)
            .andThen(
                Observable.defer { lineupCacheDataSource.getLineups(matchId) }
            )
            .onErrorReturn(StorageErrorMapper)

    /**
     * Returns false only for an error caused by LineupEmptyCache, so a first visit with nothing
     * cached shows no error before the network answers.
     */
    private fun filterEmptyCache(result: LineupResult): Boolean =
        !(result is LineupResult.Error && result.cause is LineupEmptyCache)

    private object StorageErrorMapper : Function<Throwable, LineupResult.Error> {
        override fun apply(t: Throwable): LineupResult.Error = LineupResult.Error(StorageEntityError(t))
    }

    private object ThrowableErrorMapper : Function<Throwable, LineupResult.Error> {
        override fun apply(t: Throwable): LineupResult.Error = LineupResult.Error(t)
    }

}
