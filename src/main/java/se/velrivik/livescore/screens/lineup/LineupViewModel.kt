/*
 * Runs the lineup screen as a loop over viewState, which each subscription both reads and, in some
 * cases, writes back into. The initial state fetches absences and suspensions and then emits a
 * lineup request. Content states answer refresh actions with new requests. Lineup results and
 * player clicks become new states, and every subscription is added to the inherited disposable.
 */
package se.velrivik.livescore.screens.lineup

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import se.velrivik.livescore.core.StatefulViewModel
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.lineup.interactors.AbsencesAndSuspensionsInteractor
import se.velrivik.livescore.screens.lineup.interactors.LineupInteractor
import se.velrivik.livescore.screens.lineup.interactors.LineupRequest

class LineupViewModel(initialViewState: LineupState,
                      private val lineupInteractor: LineupInteractor,
                      private val absencesAndSuspensionsInteractor: AbsencesAndSuspensionsInteractor,
                      private val schedulersFactory: SchedulersFactory,
                      private val homeTeamId: Long,
                      private val awayTeamId: Long,
                      private val tournamentName: String) : StatefulViewModel() {

    /**
     * A PublishRelay keeps no history, so actions sent while no inner subscription is listening
     * for that action type are dropped.
     */
    override val actions: PublishRelay<LineupAction> = PublishRelay.create()

    /**
     * The BehaviorRelay replays the latest state to each new subscriber, so every init
     * subscription starts from initialViewState. toSerialized makes it safe for several streams to
     * push into it.
     */
    val viewState: Relay<LineupState> = BehaviorRelay.createDefault(initialViewState).toSerialized()

    /**
     * subscribeForLineups runs first so the lineup stream is already observed when the replayed
     * Init state makes subscribeForInitialRequest emit the first request.
     */
    init {
        subscribeForLineups()
        subscribeForInitialRequest()
        subscribeForIntervalRefresh()
        subscribeForClickPlayer()
    }

    /**
     * Each distinct state resubscribes to observeLineup, and whatever it emits becomes the next
     * viewState.
     */
    private fun subscribeForLineups() {
        disposable += viewState
                .distinctUntilChanged()
                .switchMap { lineupInteractor.observeLineup() }
                .subscribe(viewState)
    }

    /**
     * If a new distinct Init state arrives, switchMap drops a fetch that is still pending. Only
     * the latest result is sent as a request.
     */
    private fun subscribeForInitialRequest() {
        disposable += viewState
                .ofType<LineupState.Init>()
                .distinctUntilChanged()
                .switchMap { absencesAndSuspensionsInteractor.getAbsencesAndSuspensions().subscribeOn(schedulersFactory.io()) }
                .doOnNext { lineupInteractor.emitLineupRequest(LineupRequest(it)) }
                .subscribe()
    }

    /**
     * The inner listener captures the current Content state. When a newer distinct Content state
     * arrives, the listener is replaced, so refreshes always send the latest content.
     */
    private fun subscribeForIntervalRefresh() {
        disposable += viewState
                .ofType<LineupState.Content>()
                .distinctUntilChanged()
                .switchMap { state ->
                    actions
                            .ofType<LineupAction.IntervalRefresh>()
                            .doOnNext { lineupInteractor.emitLineupRequest(LineupRequest(state)) }
                }
                .subscribe()
    }

    /**
     * take(1) ends each inner listener after one click. The ShowPlayer state it pushes is a new
     * distinct state, which restarts the listener.
     */
    private fun subscribeForClickPlayer() {
        disposable += viewState
                .distinctUntilChanged()
                .switchMap {
                    actions
                            .ofType<LineupAction.ClickPlayer>()
                            .take(1)
                            .map { action ->
                                LineupState.ShowPlayer(
                                        playerId = action.player.id,
                                        playerName = action.player.player.displayName,
                                        teamId = if (action.player.homeTeam) homeTeamId else awayTeamId,
                                        tournamentName = tournamentName,
                                        shirtNumber = action.player.player.shirtNumber,
                                        absences = action.player.absences,
                                        suspensions = action.player.suspensions)
                            }
                }
                .subscribe(viewState)
    }
}
