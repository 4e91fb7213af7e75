/*
 * Turns each request signal into a new stream of display states built from match info and followed
 * tournaments. A call to emitMatchInfoRequest is seen only by an observeMatchInfo subscription
 * that already exists, because the relay does not replay past values. Each new request drops the
 * previous inner stream. Follow toggling is separate and returns an updated copy of the state it
 * is given.
 */
package se.velrivik.livescore.activities.match.matchInfo

import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

import se.velrivik.livescore.domain.MatchInfo
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.schedulers.SchedulersFactory

class MatchInfoInteractorImpl(
    private val matchInfoRepository: MatchInfoRepository,
    private val schedulers: SchedulersFactory
) : MatchInfoInteractor {

    /**
     * True when any followed tournament has the same id as the match's tournament; an empty list
     * gives false.
     */
    fun isMatchInFollowedTournament(
        followedTournaments: List<Tournament>,
        matchInfo: MatchInfo
    ): Boolean =
        followedTournaments.map { it.id }.contains(matchInfo.tournament.id)

    private val requestRelay: Relay<Unit> = PublishRelay.create()

    override fun emitMatchInfoRequest() {
        requestRelay.accept(Unit)
    }

    override fun observeMatchInfo(): Observable<MatchInfoState> {
        return requestRelay.switchMap {
            // Emits only after both sources have produced a value, then again whenever either
            // changes. An error turns into NoInfo and ends only this inner stream, so later
            // requests still work.
            Observables.combineLatest<MatchInfo, List<Tournament>, MatchInfoState>(
                matchInfoRepository.getMatchInfo().observeOn(schedulers.commonPool()),
                matchInfoRepository.getFollowedTournaments().observeOn(schedulers.commonPool())
            ) { matchInfo, tournaments ->
                MatchInfoState.Content(
                    match = matchInfo,
                    matchInFollowedTournament = isMatchInFollowedTournament(tournaments, matchInfo)
                )
            }.onErrorReturn(MatchInfoState::NoInfo)
        }
    }

    /**
     * Removes or adds the tournament based on the current flag and then emits a copy with the flag
     * flipped. If the call fails, it emits the state unchanged.
     */
    override fun toggleFollowTournament(currentState: MatchInfoState.Content): Observable<MatchInfoState.Content> {
        val request =
            if (currentState.matchInFollowedTournament) {
                matchInfoRepository.removeFollowedTournament(currentState.match.tournament.id)
                    .andThen(Observable.just(false))
            } else {
                matchInfoRepository.addFollowedTournament(currentState.match.tournament)
                    .andThen(Observable.just(true))
            }
        return request.map { currentState.copy(matchInFollowedTournament = it) }
            .onErrorReturn { currentState }
    }
}
