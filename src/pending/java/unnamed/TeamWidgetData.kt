/*
 * Groups a Team with a match list and three untyped maps.
 */
package unnamed

data class TeamWidgetData(
    val team: Team,
    val matches: List<*>,
    val statisticsByMatchId: Map<*, *>,
    val badgeByTeamId: Map<*, *>,
    val badgeByTournamentId: Map<*, *>
)
