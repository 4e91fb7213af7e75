/*
 * Declares per-match network reads for the lineup screen; each emits a result type that carries
 * failures as its own Error case.
 */
package se.velrivik.livescore.screens.lineup.datasources

import io.reactivex.Observable

import se.velrivik.livescore.screens.lineup.InjuriesAndSuspensionsResult
import se.velrivik.livescore.screens.lineup.entities.LineupResult

interface NetworkDataSource {
    fun getInjuriesAndSuspensions(matchId: Long): Observable<InjuriesAndSuspensionsResult>
    fun getLineups(matchId: Long): Observable<LineupResult>
}
