/*
 * Describes storage for lineups keyed by event id. It reads and observes a LineupResult, looks up
 * a single player wrapped in Option, and saves a LineupCacheHolder as a Completable.
 */
package se.velrivik.livescore.screens.lineup.datasources

import arrow.core.Option
import io.reactivex.Completable
import io.reactivex.Observable
import se.velrivik.livescore.domain.LineupCacheHolder
import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.screens.lineup.entities.LineupResult

interface LineupCacheDataSource {

    fun getLineups(eventId: Long): Observable<LineupResult>

    fun observeLineup(eventId: Long): Observable<LineupResult>

    fun getPlayerThatPlayed(eventId: Long, playerId: Long): Observable<Option<Player>>

    fun saveLineups(eventId: Long, lineupsResponse: LineupCacheHolder): Completable

}
