/*
 * Contract for a league-table screen that emits user actions as a stream and renders each state it
 * is given.
 */
package se.velrivik.livescore.screens.match_info.league_table

import io.reactivex.Observable
import se.velrivik.livescore.screens.match_info.league_table.model.LeagueTableAction
import se.velrivik.livescore.screens.match_info.league_table.model.LeagueTableState

interface LeagueTableView {
    val actions: Observable<LeagueTableAction>
    fun consume(state: LeagueTableState)
}
