/*
 * Logs a follow-team click with the clicked team's string form in the message.
 */
package se.velrivik.livescore.screens.match_list

import logging.Logger

object LogFollowTeamClick : ((MatchListAction.FollowTeamClick) -> Unit) {
    override fun invoke(click: MatchListAction.FollowTeamClick) {
        Logger.log("Follow Team click. Team = ${click.team}")
    }
}
