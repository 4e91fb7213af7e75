/*
 * Contract for fetching a match's winner once voting has closed.
 */
package se.velrivik.livescore.screens.potm.view.interactors

import io.reactivex.Observable

interface VotingClosedInteractor {

  fun getWinner(matchId: Long): Observable<PlayerOfTheMatchWinnerResult>
}
