/*
 * Runs the player-of-the-match screen as a state machine that feeds back into itself. Each private
 * subscription watches the state relay for one state type, combines it with user or timer actions,
 * and pushes the next state back into the same relay. A countdown writes remaining seconds to the
 * tick relay and, when it ends, sends a VotingClosed action that another subscription turns into
 * the closed state. Every subscription is added to the shared disposable.
 */
package se.velrivik.livescore.screens.potm.view

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.TimeUnit
import kotlin.math.max
import org.threeten.bp.Duration
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.core.RxViewModel
import se.velrivik.livescore.domain.EpochTimeMillis
import se.velrivik.livescore.screens.potm.view.interactors.PlayerOfTheMatchInteractor
import se.velrivik.livescore.time.TimeProvider

class PlayerOfTheMatchViewModel(
    initialState: PlayerOfTheMatchState,
    private val interactor: PlayerOfTheMatchInteractor,
    private val timeProvider: TimeProvider
) : RxViewModel() {

    /**
     * Serialized because the subscriptions below write to this relay from interactor streams and
     * timer threads. Being a BehaviorRelay, it replays the latest state to each new subscriber.
     */
    val state: Relay<PlayerOfTheMatchState> =
        BehaviorRelay
            .createDefault(initialState)
            .toSerialized()

    /**
     * Holds -1 until the first countdown emits.
     */
    val tick: Relay<Long> =
        BehaviorRelay
            .createDefault(-1L)
            .toSerialized()

    /**
     * take(1) keeps only the ad from the first Content state that arrives. Later states do not
     * emit again.
     */
    val ad: Observable<ForzaAd.WebViewAd.DefaultWebViewAd> =
        state
            .ofType<PlayerOfTheMatchState.Content>()
            .map { it.ad }
            .take(1L)

    val actions: PublishRelay<PlayerOfTheMatchAction> =
        PublishRelay.create()

    /**
     * The +1 rounds the countdown up to a whole second. For example, 2500 ms left gives 2 + 1 = 3.
     * A close time already in the past can give zero or less, which the countdown clamps.
     */
    private fun getSecondsUntilVotingCloses(votingCloseTime: EpochTimeMillis): Long =
        Duration.ofMillis(votingCloseTime.time - timeProvider.now()).seconds + 1

    private fun subscribeForInitialDataRequest() {
        disposable += state
            .ofType<PlayerOfTheMatchState.Init>()
            .switchMap { interactor.buildInitialState() }
            .subscribe(state)
    }

    private fun subscribeForFromVoted() {
        // switchMap drops the Vote listener as soon as the state leaves ToVoting, so a vote only
        // counts while that state is current.
        disposable += state
            .ofType<PlayerOfTheMatchState.Content.Open.ToVoting>()
            .switchMap { currentState ->
                actions
                    .ofType<PlayerOfTheMatchAction.Vote>()
                    .switchMap {
                        interactor.buildVotingOpenState(
                            currentState.entityIdBundle,
                            currentState.ad,
                            currentState.votingCloseTime
                        )
                    }
            }
            .subscribe(state)
    }

    private fun subscribeForClickCard() {
        // Only the first ClickCard action for each Open state counts. The ad stream replays the
        // current Content state, so its ad becomes part of the ToVoting state.
        disposable += state
            .ofType<PlayerOfTheMatchState.Content.Open>()
            .switchMap { currentState ->
                actions
                    .ofType<PlayerOfTheMatchAction.ClickCard>()
                    .take(1)
                    .switchMap { ad }
                    .map { ad ->
                        PlayerOfTheMatchState.Content.Open.ToVoting(
                            currentState.playerId,
                            currentState.playerName,
                            currentState.playerPhoto,
                            currentState.entityIdBundle,
                            ad,
                            currentState.votingCloseTime
                        )
                    }
            }
            .subscribe(state)
    }

    private fun subscribeForVotingOpen() {
        // For seconds = 3, intervalRange emits 0, 1, 2 one second apart, giving ticks 3, 2, 1, and
        // then completes. If seconds ≤ 0, the range is empty and voting closes at once. Each new
        // Open state restarts the countdown.
        disposable += state
            .ofType<PlayerOfTheMatchState.Content.Open>()
            .map(PlayerOfTheMatchState.Content.Open::votingCloseTime)
            .map { votingCloseTime -> getSecondsUntilVotingCloses(votingCloseTime) }
            .switchMap { seconds ->
                Observable
                    .intervalRange(0, max(0L, seconds), 0, 1, TimeUnit.SECONDS)
                    .map { max(0L, seconds) - it }
                    .doOnComplete {
                        // This only has an effect while subscribeForVotingClosed is listening,
                        // that is, while an Open state is current.
                        actions.accept(PlayerOfTheMatchAction.VotingClosed)
                    }
            }
            .subscribe(tick)
    }

    private fun subscribeForVotingClosed() {
        disposable += state
            .ofType<PlayerOfTheMatchState.Content.Open>()
            .switchMap { currentState ->
                actions
                    .ofType<PlayerOfTheMatchAction.VotingClosed>()
                    .switchMap { interactor.buildVotingClosedState(currentState.entityIdBundle, currentState.ad) }
            }
            .subscribe(state)
    }

    /**
     * Each subscription gets the current state replayed as soon as it subscribes.
     */
    init {
        subscribeForInitialDataRequest()
        subscribeForFromVoted()
        subscribeForVotingOpen()
        subscribeForVotingClosed()
        subscribeForClickCard()
    }
}
