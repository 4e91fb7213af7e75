/*
 * Runs the player-of-the-match vote screen as a state machine held in the state relay. An Init
 * state loads the lineup and maps it to a Content variant or an Error. A Content state applies
 * actions, either selecting a player or submitting a vote. Reaching Finished fires finishEvent.
 * Each subscription is made in init, added to disposable and, apart from the finish one, writes
 * its result back into state, so each new state starts the next stage.
 */
package se.velrivik.livescore.screens.potm.view.vote

import arrow.core.Either
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import se.velrivik.livescore.screens.lineup.LineupState
import se.velrivik.livescore.screens.lineup.interactors.LineupInteractor
import se.velrivik.livescore.screens.lineup.interactors.LineupRequest
import se.velrivik.livescore.screens.potm.view.interactors.VoteInteractor
import io.reactivex.Observable.just
import io.reactivex.rxkotlin.ofType

class PlayerOfTheMatchVoteViewModelImpl(
    initialState: PlayerOfTheMatchVoteState,
    private val lineupInteractor: LineupInteractor,
    private val voteInteractor: VoteInteractor,
    private val matchId: Long
) : PlayerOfTheMatchVoteViewModel() {

    /**
     * BehaviorRelay replays the latest state, so the subscriptions made in init see initialState
     * at once.
     */
    override val state: Relay<PlayerOfTheMatchVoteState> = BehaviorRelay.createDefault(initialState)
    override val actions: Relay<PlayerOfTheMatchVoteAction> = PublishRelay.create()
    override val finishEvent: Relay<Unit> = PublishRelay.create()

    init {
        subscribeForInitState()
        subscribeForActions()
        subscribeForFinished()
    }

    private fun subscribeForActions() {
        // Each new Content state replaces the inner action subscription, so actions always apply
        // to the newest selection; a later action also cancels a vote still in progress.
        disposable += state
            .ofType<PlayerOfTheMatchVoteState.Content>()
            .switchMap { s ->
                actions.switchMap { action ->
                    when (action) {
                        is PlayerOfTheMatchVoteAction.SelectPlayer -> just(s.selectPlayer(action.player))
                        // Submit with no player selected re-emits the current state unchanged.
                        PlayerOfTheMatchVoteAction.Submit -> s.selectedPlayer
                                                                ?.let { performVote(it.id) }
                                                                ?: just(s)
                    }
                }
            }
            .subscribe(state)
    }

    private fun subscribeForFinished() {
        disposable += state
            .ofType<PlayerOfTheMatchVoteState.Finished>()
            .subscribe { finishEvent.accept(Unit) }
    }

    /**
     * A Right result becomes Finished and a Left becomes Error carrying the failure value.
     */
    fun performVote(id: Long): Observable<PlayerOfTheMatchVoteState> = voteInteractor.vote(matchId, id)
        .map { voteSuccess ->
            when (voteSuccess) {
                is Either.Right -> PlayerOfTheMatchVoteState.Finished
                is Either.Left -> PlayerOfTheMatchVoteState.Error(voteSuccess.a)
            }
        }
        .toObservable()

    private fun subscribeForInitState() {
        disposable += state.ofType<PlayerOfTheMatchVoteState.Init>()
            .switchMap {
                // Repeated equal lineup states are dropped below, so identical lineups do not
                // re-emit state.
                lineupInteractor.observeLineup()
            }
            .distinctUntilChanged()
            .map { lineupState ->
                when (lineupState) {
                    is LineupState.Content.NoFormation -> PlayerOfTheMatchVoteState.Content.NoFormation(lineupState)
                    is LineupState.Content.HomeTeamFormation -> PlayerOfTheMatchVoteState.Content.HomeTeamFormation(
                        lineupState)
                    is LineupState.Content.AwayTeamFormation -> PlayerOfTheMatchVoteState.Content.AwayTeamFormation(
                        lineupState)
                    is LineupState.Content.BothTeamFormation -> PlayerOfTheMatchVoteState.Content.BothTeamsFormation(
                        lineupState)
                    // Lineup states that hold no usable formation are reported as an Error.
                    LineupState.Init,
                    LineupState.NoData,
                    is LineupState.ShowPlayer,
                    is LineupState.Content.NoLineup -> PlayerOfTheMatchVoteState.Error(IllegalStateException("Can't get lineups"))
                }
            }
            .subscribe(state)
        // The request is sent only after the lineup stream above has been subscribed.
        lineupInteractor.emitLineupRequest(LineupRequest(LineupState.Init))
    }
}
