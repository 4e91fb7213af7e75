/*
 * Drives the player-of-the-match screen through relays, where state is both what the view reads
 * and what triggers new work. While state is Init, match info and the global config are fetched
 * and turned into a voting status, which is written back into state. An open vote also starts the
 * countdown. Whenever state holds content, its tournament id picks an ad, or none for an invalid
 * tournament, and the result goes to adState.
 */
package se.velrivik.livescore.screens.potm.view

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import se.velrivik.livescore.utils.rx.Observable
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import se.velrivik.livescore.activities.match.matchInfo.MatchInfoInteractor
import se.velrivik.livescore.activities.match.matchInfo.MatchInfoState
import se.velrivik.livescore.screens.potm.GlobalStateResult
import se.velrivik.livescore.screens.potm.view.interactors.AppConfigInteractor
import se.velrivik.livescore.screens.potm.view.interactors.PotmAdInteractor
import se.velrivik.livescore.screens.potm.view.interactors.PotmAdResult
import se.velrivik.livescore.screens.potm.view.interactors.VoteInteractor
import se.velrivik.livescore.screens.potm.view.interactors.VotingClosedInteractor
import se.velrivik.livescore.screens.potm.view.interactors.VotingStatusInteractor
import se.velrivik.livescore.utils.rx.just

class PlayerOfTheMatchViewModelImpl(
    initialState: PlayerOfTheMatchState,
    voteInteractor: VoteInteractor,
    votingClosedInteractor: VotingClosedInteractor,
    private val matchInfoInteractor: MatchInfoInteractor,
    private val votingStatusInteractor: VotingStatusInteractor,
    private val appConfigInteractor: AppConfigInteractor,
    private val potmAdInteractor: PotmAdInteractor,
    defaultAdState: PotmAdResult
) : PlayerOfTheMatchViewModel(voteInteractor, votingClosedInteractor) {

    /**
     * Serialized so that concurrent accept calls, including the subscriptions below that write
     * back into it, are delivered one at a time.
     */
    override val state: Relay<PlayerOfTheMatchState> = BehaviorRelay.createDefault(initialState).toSerialized()

    /**
     * Seeded with -1 so that readers get a value at once, before any countdown has started.
     */
    override val tick: Relay<Long> = BehaviorRelay.createDefault(-1L).toSerialized()

    override val adState: Relay<PotmAdResult> = BehaviorRelay.createDefault(defaultAdState)

    override val actions: PublishRelay<PlayerOfTheMatchAction> = PublishRelay.create()

    /**
     * Property initializers run before this block, so the relays already exist, and because
     * BehaviorRelay replays, an Init initial state starts the fetch at once.
     */
    init {
        subscribeForInitialDataRequest()
        subscribeForAds()
        subscribeForClickCard()
        subscribeForFromVoted()
        subscribeForVotingClosed()
    }

    private fun startTimerIfNeeded(
        potmState: PlayerOfTheMatchState,
        globalState: GlobalStateResult,
        matchState: MatchInfoState.Content
    ) {
        // Only an open vote has a deadline to count down, and other states start no timer.
        if (potmState is PlayerOfTheMatchState.Content.Open) {
            val timeLeftMillis = votingStatusInteractor.getTimeLeftUntilVotingClose(globalState, matchState.match)
            subscribeForTimer(timeLeftMillis)
        }
    }

    private fun getAd(
        globalState: GlobalStateResult,
        tournamentId: Long
    ): Observable<out PotmAdResult> {
        val isValidTournament = votingStatusInteractor.isValidTournament(globalState, tournamentId)
        return if (isValidTournament) {
            potmAdInteractor.getAd()
        } else {
            just(PotmAdResult.NoAd)
        }
    }

    private fun subscribeForAds() {
        // Distinctness is checked on the whole content state before mapping, so a change elsewhere
        // with the same tournament id still restarts the ad request, and switchMap drops the older
        // one.
        disposable += state.ofType<PlayerOfTheMatchState.Content>()
            .distinctUntilChanged()
            .map { it.uniqueTournamentId }
            .switchMap { tournamentId ->
                appConfigInteractor.getPlayerOfTheMatchGlobalState().switchMap { globalState ->
                    getAd(globalState, tournamentId)
                }
            }
            .subscribe(adState)
    }

    private fun subscribeForInitialDataRequest() {
        // Writing the result back moves state out of Init, so the fetch runs once for each entry
        // into Init.
        disposable += state.ofType<PlayerOfTheMatchState.Init>()
            .distinctUntilChanged()
            .switchMap { matchInfoInteractor.getMatchInfo() }
            .switchMap { matchState ->
                if (matchState is MatchInfoState.Content) {
                    // The timer is started from doOnNext, before the status reaches state, so each
                    // Open emission calls subscribeForTimer again.
                    appConfigInteractor.getPlayerOfTheMatchGlobalState().switchMap { globalState ->
                        votingStatusInteractor.getVotingStatus(matchState.match, globalState)
                            .doOnNext { potmState -> startTimerIfNeeded(potmState, globalState, matchState) }
                    }
                } else {
                    // Without match content the screen is set to Hidden rather than left in Init.
                    just(PlayerOfTheMatchState.Hidden)
                }
            }
            .subscribe(state)
    }

}
