/*
 * Logs an unfollow-team click with its team id through a_2.a, as a function object taking the
 * click action.
 */
package se.velrivik.livescore.screens.match_list

import ue.a_2

internal class UnfollowTeamClickLogger : (MatchListAction.UnfollowTeamClick) -> Unit {
    override fun invoke(click: MatchListAction.UnfollowTeamClick) {
        a_2.a("Unfollow Team click. teamId = ${click.teamId}")
    }
}
