/*
 * Contract that accepts lineup requests and exposes the resulting lineup states as an Observable
 * stream.
 */
package se.velrivik.livescore.screens.lineup.interactors

import io.reactivex.Observable
import se.velrivik.livescore.screens.lineup.LineupState

interface LineupInteractor {

    fun emitLineupRequest(lineupRequest: LineupRequest)

    fun observeLineup(): Observable<LineupState>
}
