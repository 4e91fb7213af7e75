/*
 * Contract for a source that emits lineup screen states built from injury and suspension data.
 */
package se.velrivik.livescore.screens.lineup.interactors

import io.reactivex.Observable

import se.velrivik.livescore.screens.lineup.LineupState

interface InjuriesAndSuspensionsInteractor {
    fun getInjuriesAndSuspensions(): Observable<LineupState>
}
