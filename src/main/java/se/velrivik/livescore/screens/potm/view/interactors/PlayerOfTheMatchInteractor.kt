/*
 * Declares the contract that turns a match's Player of the Match voting phase into a stream of
 * screen states: one builder for closed voting, one for open voting, and an entry point that picks
 * the phase.
 */
package se.velrivik.livescore.screens.potm.view.interactors

import io.reactivex.Observable

import se.velrivik.livescore.ad_system.model.ForzaAd.WebViewAd.DefaultWebViewAd
import se.velrivik.livescore.domain.EpochTimeMillis
import se.velrivik.livescore.screens.potm.view.PlayerOfTheMatchEntityIdBundle
import se.velrivik.livescore.screens.potm.view.PlayerOfTheMatchState

interface PlayerOfTheMatchInteractor {
    fun buildVotingClosedState(
        entityIdBundle: PlayerOfTheMatchEntityIdBundle,
        ad: DefaultWebViewAd
    ): Observable<PlayerOfTheMatchState>

    fun buildVotingOpenState(
        entityIdBundle: PlayerOfTheMatchEntityIdBundle,
        ad: DefaultWebViewAd,
        votingCloseTimeStamp: EpochTimeMillis
    ): Observable<PlayerOfTheMatchState>

    fun buildInitialState(): Observable<PlayerOfTheMatchState>
}
