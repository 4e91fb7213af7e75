/*
 * Full widget display model: theme, header, and optional previous and upcoming matches.
 */
package se.velrivik.livescore.team_widget.compose.ui

class TeamWidgetUi(
    val isEmpty: Boolean,
    val theme: TeamWidgetUiTheme,
    val header: TeamWidgetUiHeader,
    val matchPrevious: TeamWidgetUiMatch?,
    val matchUpcoming: TeamWidgetUiMatch?,
)
