/*
 * Turns screen actions into leaderboard state. Each FireNetworkRequest fetches players, and the
 * first GOALS request also loads an optional ad with odds. combineLatest merges the two into a
 * Content state that is pushed to the state relay. Player clicks are forwarded to
 * openPlayerScreen, and ad clicks map to the ad held by the latest Content that carries one. All
 * three subscriptions start in the constructor and are added to disposable.
 */
package se.velrivik.livescore.screens.leader_boards

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.domain.LeaderBoardPlayer
import se.velrivik.livescore.screens.leader_boards.ad.LeaderBoardAdInteractor
import se.velrivik.livescore.screens.leader_boards.ad.LeaderBoardAdResult
import se.velrivik.livescore.screens.leader_boards.adapter.LeaderBoardItem
import se.velrivik.livescore.screens.leader_boards.adapter.toLeaderBoardItem
import se.velrivik.livescore.utils.kotlin.exhaustive
import logging.Logger

/**
 * Subscriptions:
 *
 * 1. listen for ad and leaderboards updates
 * 2. emit openPlayerScreen
 * 3. subscribe for ad clicks
 */
class LeaderBoardViewModelImpl(
    private val leaderBoardInteractor: LeaderBoardInteractor,
    private val leaderBoardAdInteractor: LeaderBoardAdInteractor,
    initialState: LeaderBoardState
) : LeaderBoardViewModel() {

    override val actions: Relay<LeaderBoardAction> = PublishRelay.create()
    /**
     * BehaviorRelay replays the latest state to each new subscriber, starting with initialState,
     * and toSerialized makes concurrent accept calls deliver one at a time.
     */
    override val state: Relay<LeaderBoardState> = BehaviorRelay.createDefault(initialState).toSerialized()
    override val openPlayerScreen: Relay<LeaderBoardPlayer> = PublishRelay.create()
    override val openAd: Relay<ForzaAd.NativeAd> = PublishRelay.create()

    /**
     * PublishRelay drops values that have no subscriber, so these subscriptions must be attached
     * before any action is accepted, which running them in init ensures.
     */
    init {
        subscribeForLeaderBoard()
        subscribeForPlayerClicks()
        subscribeForAdClicks()
    }

    private fun observeLeaderBoardPlayers(): Observable<Pair<LeaderBoardType, List<LeaderBoardPlayer>>> {
        // switchMapSingle drops a still-pending fetch when a newer request arrives, so only the
        // latest tournament and type reach the board.
        return actions.ofType<LeaderBoardAction.FireNetworkRequest>()
            .switchMapSingle { (tournamentId, leaderBoardType) ->
                leaderBoardInteractor
                    .fetchLeaderBoard(tournamentId, leaderBoardType)
                    .map { leaderBoardType to it }
            }
    }

    private fun observeLeaderBoardAd(): Observable<LeaderBoardAdResult> {
        // Only the first GOALS request ever loads an ad. combineLatest waits for both sources, so
        // no state is emitted until such a request has been fired, even if players for another
        // type are already fetched.
        return actions.ofType<LeaderBoardAction.FireNetworkRequest>()
            .filter { it.leaderBoardType == LeaderBoardType.GOALS }
            .take(1)
            .switchMap { (tournamentId, _, ageGroup, withAd) ->
                if (withAd) {
                    // startWith(NoAd) lets the board render without odds at once, then render
                    // again when the ad result arrives.
                    leaderBoardAdInteractor
                        .getAd(tournamentId, ageGroup)
                        .toObservable()
                        ?.startWith(LeaderBoardAdResult.NoAd)
                        ?: Observable.just(LeaderBoardAdResult.NoAd)
                } else {
                    Observable.just(LeaderBoardAdResult.NoAd)
                }
            }
    }

    private fun createLeaderBoardItemsWithOdds(leaderBoardPlayers: List<LeaderBoardPlayer>, oddsData: LeaderBoardAdResult.AdAvailable): List<LeaderBoardItem> {
        return leaderBoardPlayers.map { player ->
            val odds = oddsData.rows.find { it.playerId == player.id }
            player
                .copy(odds = odds?.odds ?: 0.0)
                .toLeaderBoardItem()
        }
    }

    private fun subscribeForLeaderBoard() {
        val adResultObservable = observeLeaderBoardAd()
        val playersObservable = observeLeaderBoardPlayers()

        // combineLatest emits again when either side changes, so switching type after the ad has
        // loaded reuses the same ad result with the new players.
        disposable += Observable
            .combineLatest(adResultObservable, playersObservable, BiFunction { adResult, (leaderBoardType, leaderboardPlayers) ->
                when (adResult) {
                    LeaderBoardAdResult.NoAd -> {
                        val leaderboardItems = leaderboardPlayers.map { it.toLeaderBoardItem() }
                        LeaderBoardState.Content(
                            data = leaderboardItems,
                            leaderBoardType = leaderBoardType,
                            withOdds = false,
                            forzaAd = null
                        )
                    }
                    is LeaderBoardAdResult.AdAvailable -> {

                        // Odds and the ad apply only to the GOALS board, and other types stay
                        // plain even when an ad is available.
                        val hasOdds = leaderBoardType == LeaderBoardType.GOALS

                        val leaderBoardItems: List<LeaderBoardItem> = if (hasOdds) {
                            createLeaderBoardItemsWithOdds(leaderboardPlayers, adResult)
                        } else {
                            leaderboardPlayers.map { it.toLeaderBoardItem() }
                        }

                        val ad: ForzaAd.NativeAd? = if (hasOdds) adResult.ad else null

                        LeaderBoardState.Content(
                            data = leaderBoardItems,
                            leaderBoardType = leaderBoardType,
                            withOdds = hasOdds,
                            forzaAd = ad
                        )
                    }
                    is LeaderBoardAdResult.Error -> {
                        Logger.e(adResult.error, "LeaderBoardAdResult.Error")
                        // show board without odds if error
                        LeaderBoardState.Content(
                            data = leaderboardPlayers.map { it.toLeaderBoardItem() },
                            leaderBoardType = leaderBoardType,
                            withOdds = false,
                            forzaAd = null
                        )
                    }
                }.exhaustive
            })
            .subscribe(state)
    }

    private fun subscribeForPlayerClicks() {
        disposable += actions.ofType<LeaderBoardAction.PlayerClick>()
            .map { it.player }
            .subscribe(openPlayerScreen)
    }

    private fun subscribeForAdClicks() {
        // distinctUntilChanged skips equal repeated states, and switchMap then binds AdClick to
        // the newest Content holding an ad, dropping the listener for the previous one.
        disposable += state
            .ofType<LeaderBoardState.Content>()
            .distinctUntilChanged()
            .filter { it.forzaAd != null }
            .switchMap { content ->
                actions
                    .ofType<LeaderBoardAction.AdClick>()
                    .map { content.forzaAd!! }
            }
            .subscribe(openAd)
    }
}
