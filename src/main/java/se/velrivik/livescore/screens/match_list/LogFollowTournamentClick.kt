/*
 * Logs a follow-tournament click, writing the clicked tournament's string form into the log
 * message.
 */
package se.velrivik.livescore.screens.match_list

import logging.Logger

object LogFollowTournamentClick : ((MatchListAction.FollowTournamentClick) -> Unit) {
    override fun invoke(click: MatchListAction.FollowTournamentClick) {
        Logger.log("Follow Tournament click. Tournament = ${click.tournament}")
    }
}
