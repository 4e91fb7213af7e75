/*
 * Navigation targets of the leader board screen: a player screen, the full board with a shared
 * view, and an ad.
 */
package se.velrivik.livescore.screens.leader_boards

import android.view.View

import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.domain.LeaderBoardPlayer
import se.velrivik.livescore.domain.Tournament

interface LeaderBoardRouter {
    fun routeToPlayerScreen(player: LeaderBoardPlayer)
    fun routeToAllLeaderBoards(bundle: Pair<Tournament, View>)
    fun routeToAd(forzaAd: ForzaAd.NativeAd)
}
