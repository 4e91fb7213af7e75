/*
 * Contract for emitting a match's absences and suspensions as lineup screen states.
 */
package se.velrivik.livescore.screens.lineup.interactors

import io.reactivex.Observable
import se.velrivik.livescore.screens.lineup.LineupState

interface AbsencesAndSuspensionsInteractor {
    fun getAbsencesAndSuspensions(): Observable<LineupState>
}
