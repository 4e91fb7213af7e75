/*
 * Reads the player-of-the-match global state from the repository and passes on only its first
 * emission.
 */
package se.velrivik.livescore.screens.potm.view.interactors

import se.velrivik.livescore.utils.rx.Observable

import se.velrivik.livescore.screens.potm.GlobalStateResult
import se.velrivik.livescore.screens.potm.view.repository.PlayerOfTheMatchRepository

class AppConfigInteractorImpl(
    private val potmRepository: PlayerOfTheMatchRepository
) : AppConfigInteractor {

    /**
     * take(1) completes the stream after one value, so later repository updates are not delivered.
     */
    override fun getPlayerOfTheMatchGlobalState(): Observable<GlobalStateResult> =
        potmRepository.getGlobalState().take(1)

}
