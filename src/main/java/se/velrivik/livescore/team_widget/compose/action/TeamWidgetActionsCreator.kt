/*
 * Contract for turning a widget state into the intents its UI launches.
 */
package se.velrivik.livescore.team_widget.compose.action

import se.velrivik.livescore.team_widget.state.TeamWidgetState

interface TeamWidgetActionsCreator {

    fun createTeamWidgetActions(state: TeamWidgetState): TeamWidgetActions
}
