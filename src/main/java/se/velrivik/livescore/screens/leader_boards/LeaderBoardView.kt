/*
 * Screen contract: user actions flow out, states are rendered in.
 */
package se.velrivik.livescore.screens.leader_boards

import io.reactivex.Observable

interface LeaderBoardView {

    val actions: Observable<LeaderBoardAction>

    fun consume(state: LeaderBoardState)

}
