/*
 * Declares the leader board view model: actions are consumed in, while state, player screen
 * navigation and ad opening are exposed as streams.
 */
package se.velrivik.livescore.screens.leader_boards

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.core.RxViewModel
import se.velrivik.livescore.domain.LeaderBoardPlayer

abstract class LeaderBoardViewModel : RxViewModel() {
    abstract val state: Observable<LeaderBoardState>

    abstract val actions: Consumer<LeaderBoardAction>

    abstract val openPlayerScreen: Observable<LeaderBoardPlayer>

    abstract val openAd: Observable<ForzaAd.NativeAd>
}
