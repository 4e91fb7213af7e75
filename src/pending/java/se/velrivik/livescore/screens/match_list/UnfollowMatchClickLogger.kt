/*
 * Logs an unfollow-match click with its match id through a_2.a, as a function object taking the
 * click action.
 */
package se.velrivik.livescore.screens.match_list

import ue.a_2

internal class UnfollowMatchClickLogger : (MatchListAction.UnfollowMatchClick) -> Unit {
    override fun invoke(click: MatchListAction.UnfollowMatchClick) {
        a_2.a("Unfollow Match click. matchId = ${click.matchId}")
    }
}
