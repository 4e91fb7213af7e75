/*
 * Logs each mute-notifications click together with the id of its match, and returns nothing.
 */
package se.velrivik.livescore.screens.match_list

import logging.Logger

internal object MuteMatchLog : (MatchListAction.MuteMatchClick) -> Unit {
    override fun invoke(click: MatchListAction.MuteMatchClick) {
        Logger.log("mute notifications click. Match = ${click.matchId}")
    }
}
