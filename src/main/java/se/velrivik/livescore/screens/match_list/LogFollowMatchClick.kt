/*
 * Logs a follow-match click, writing the match bundle's string form into the log message.
 */
package se.velrivik.livescore.screens.match_list

import logging.Logger

object LogFollowMatchClick : ((MatchListAction.FollowMatchClick) -> Unit) {
    override fun invoke(click: MatchListAction.FollowMatchClick) {
        Logger.log("Follow Match click. Match = ${click.matchToFollowBundle}")
    }
}
