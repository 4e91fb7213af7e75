/*
 * Contract for turning a TeamWidgetState into the TeamWidgetUi display model.
 */
package se.velrivik.livescore.team_widget.compose.ui

import se.velrivik.livescore.team_widget.state.TeamWidgetState

interface TeamWidgetUiCreator {
    fun createTeamWidgetUi(state: TeamWidgetState): TeamWidgetUi
}
