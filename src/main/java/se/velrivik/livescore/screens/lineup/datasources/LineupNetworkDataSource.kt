/*
 * Declares network fetches for a match's lineups and its absences and suspensions, each returned
 * as an Observable of a result type.
 */
package se.velrivik.livescore.screens.lineup.datasources

import io.reactivex.Observable
import se.velrivik.livescore.screens.lineup.AbsencesAndSuspensionsResult
import se.velrivik.livescore.screens.lineup.entities.LineupResult

interface LineupNetworkDataSource {

    fun getLineups(
        matchId: Long
    ): Observable<LineupResult>


    fun getAbsencesAndSuspensions(matchId: Long): Observable<AbsencesAndSuspensionsResult>
}
