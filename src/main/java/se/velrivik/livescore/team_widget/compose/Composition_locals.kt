/*
 * Holds the composition locals through which the widget UI and its actions reach composables;
 * reading either without a provided value throws.
 */
package se.velrivik.livescore.team_widget.compose

import androidx.compose.runtime.staticCompositionLocalOf
import se.velrivik.livescore.team_widget.compose.action.TeamWidgetActions
import se.velrivik.livescore.team_widget.compose.ui.TeamWidgetUi

val localTeamWidgetUi = staticCompositionLocalOf<TeamWidgetUi> { error("No default UI.") }
val localTeamWidgetActions = staticCompositionLocalOf<TeamWidgetActions> { error("No default actions.") }
