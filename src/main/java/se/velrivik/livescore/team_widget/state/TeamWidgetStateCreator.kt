/*
 * Builds widget state from a stored team widget, which may suspend, or as an empty placeholder.
 */
package se.velrivik.livescore.team_widget.state

import se.velrivik.livescore.multiball.persistence.core.database.entities.TeamWidget

interface TeamWidgetStateCreator {

    suspend fun createTeamWidgetState(teamWidget: TeamWidget): TeamWidgetState

    fun createTeamWidgetStateEmpty(): TeamWidgetState
}
