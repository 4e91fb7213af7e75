/*
 * Defines every action the league table logic can take as a subclass of one sealed class, so a
 * `when` over it can be exhaustive; Refresh carries no data and is a single object.
 */
package se.velrivik.livescore.screens.match_info.league_table.model

import android.view.View
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.Tournament
import se.velrivik.livescore.screens.match_info.league_table.TableViewMode

sealed class LeagueTableAction {
    data class TeamClick(
        val team: Team
    ) : LeagueTableAction()

    data class SetTableViewMode(
        val tableViewMode: TableViewMode
    ) : LeagueTableAction()

    object Refresh: LeagueTableAction()

    data class TournamentClick(
        val tournament: Tournament
    ) : LeagueTableAction()

    /**
     * Both fields have defaults, so ShowFullTable() needs no arguments, and view may be null.
     */
    data class ShowFullTable(
        val view: View? = null,
        val forceFullStatistics: Boolean = false
    ) : LeagueTableAction()
}
