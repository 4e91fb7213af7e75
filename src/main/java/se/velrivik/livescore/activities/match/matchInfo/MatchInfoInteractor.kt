/*
 * Contract for requesting match info, observing the resulting states and toggling whether the
 * match's tournament is followed.
 */
package se.velrivik.livescore.activities.match.matchInfo

import io.reactivex.Observable

interface MatchInfoInteractor {
    fun emitMatchInfoRequest()

    fun observeMatchInfo(): Observable<MatchInfoState>

    fun toggleFollowTournament(currentState: MatchInfoState.Content): Observable<MatchInfoState.Content>
}
