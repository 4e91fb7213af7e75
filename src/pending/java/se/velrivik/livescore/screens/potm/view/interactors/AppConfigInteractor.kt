/*
 * Exposes the player-of-the-match global state as an observable stream of results.
 */
package se.velrivik.livescore.screens.potm.view.interactors

import se.velrivik.livescore.utils.rx.Observable

import se.velrivik.livescore.screens.potm.GlobalStateResult

interface AppConfigInteractor {

    fun getPlayerOfTheMatchGlobalState(): Observable<GlobalStateResult>
}
