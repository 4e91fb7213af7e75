/*
 * Contract for getting lineups as an observable stream of LineupResult values.
 */
package se.velrivik.livescore.screens.lineup

import io.reactivex.Observable

import se.velrivik.livescore.screens.lineup.entities.LineupResult

interface LineupRepository {
    fun getLineups(): Observable<LineupResult>
}
