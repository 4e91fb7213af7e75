/*
 * Reads and writes a match's lineup in a storage mediator, keyed by the match id as a string. Each
 * read maps the stored Option into a LineupResult: None becomes Error wrapping LineupEmptyCache,
 * and Some becomes Success built from the holder's lineups. Storage work is subscribed on the io
 * scheduler and results are delivered on commonPool. observeLineup maps every value the mediator
 * emits, getLineups maps only the first, and getPlayerThatPlayed builds on getLineups.
 */
package se.velrivik.livescore.screens.lineup.datasources

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption
import io.reactivex.Completable
import io.reactivex.Observable
import logging.Logger
import se.velrivik.livescore.domain.LineupCacheHolder
import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.multiball.persistence.core.storage.storage_mediator.SimpleStorageMediator
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.lineup.entities.LineupEmptyCache
import se.velrivik.livescore.screens.lineup.entities.LineupResult
import se.velrivik.livescore.screens.lineup.entities.findPlayerThatPlayed

/**
 * Lineup datasource from cache
 */
class LineupCacheDataSourceImpl constructor(
    private val lineupStorageMediator: SimpleStorageMediator<LineupCacheHolder>,
    private val schedulers: SchedulersFactory
) : LineupCacheDataSource {

    /**
     * Because getLineups emits one value, this emits once. An Error result and a player not found
     * by findPlayerThatPlayed both give None.
     */
    override fun getPlayerThatPlayed(matchId: Long, playerId: Long): Observable<Option<Player>> {
        return getLineups(matchId).map {
            when (it) {
                is LineupResult.Error -> None
                is LineupResult.Success -> it.findPlayerThatPlayed(playerId).toOption()
            }
        }
    }

    /**
     * There is no take(1) here, so later emissions are mapped too, and Success gets no player
     * indicators. A failure becomes one Error without logging, and the stream then ends.
     */
    override fun observeLineup(matchId: Long): Observable<LineupResult> {
        return lineupStorageMediator.observe(matchId.toString())
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.commonPool())
            .map { matchesOption ->
                when (matchesOption) {
                    is None -> LineupResult.Error(LineupEmptyCache(matchId, lineupStorageMediator))
                    is Some -> with(matchesOption.t) {
                        LineupResult.Success(
                            homeTeamLineup,
                            awayTeamLineup
                        )
                    }
                }
            }.onErrorReturn(LineupResult::Error)
    }

    /**
     * take(1) sits before the scheduler and map steps, so only the first stored value is mapped,
     * and the stream then completes.
     */
    override fun getLineups(matchId: Long): Observable<LineupResult> {
        return lineupStorageMediator.observe(matchId.toString())
            .take(1)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.commonPool())
            .map { matchesOption ->
                when (matchesOption) {
                    is None -> LineupResult.Error(LineupEmptyCache(matchId, lineupStorageMediator))
                    is Some -> with(matchesOption.t) {
                        LineupResult.Success(
                            homeTeamLineup,
                            awayTeamLineup,
                            playerIndicators
                        )
                    }
                }
            }
            .onErrorReturn { error ->
                Logger.d(error)
                // Errors are logged and returned as a value, so subscribers never see onError.
                LineupResult.Error(error)
            }
    }

    /**
     * The holder is stored wrapped in Some under the same string key that the reads use.
     */
    override fun saveLineups(matchId: Long, lineup: LineupCacheHolder): Completable {
        return lineupStorageMediator.change(matchId.toString(), lineup.toOption())
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.commonPool())
    }
}
