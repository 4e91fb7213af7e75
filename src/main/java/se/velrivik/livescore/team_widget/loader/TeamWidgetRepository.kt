/*
 * Contract for loading a team's previous and upcoming widget matches.
 */
package se.velrivik.livescore.team_widget.loader

interface TeamWidgetRepository {

    suspend fun getMatches(teamId: Long): TeamWidgetMatches
}
