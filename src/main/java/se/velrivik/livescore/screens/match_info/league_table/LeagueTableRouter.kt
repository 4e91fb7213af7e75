/*
 * Declares navigation from the league table to the full table, a team or a tournament.
 */
package se.velrivik.livescore.screens.match_info.league_table

import android.view.View
import kotlin.Pair
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.domain.Tournament

interface LeagueTableRouter {
    fun routeToFullTable(teamIdWithAdContainer: Pair<Boolean, View?>)
    fun routeToTeam(team: Team)
    fun routeToTournament(tournament: Tournament)
}
