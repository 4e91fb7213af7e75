/*
 * Logs an all-competitions click, putting its show-all-competitions flag into the message text.
 */
package se.velrivik.livescore.screens.match_list

import logging.Logger

object LogAllCompetitionsClick : ((MatchListAction.AllCompetitionsClick) -> Unit) {
    override fun invoke(click: MatchListAction.AllCompetitionsClick) {
        Logger.log("Show all competitions click: ${click.showAllCompetitions}")
    }
}
