/*
 * Draws the away side's goal text for a match row and works like MatchRowGoalHome, but reads the
 * away fields. The modifier passed in by the caller decides its placement.
 */
package se.velrivik.livescore.team_widget.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.glance.GlanceModifier
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import kotlin.jvm.internal.Lambda
import se.velrivik.livescore.team_widget.compose.ui.TeamWidgetUiMatch
import se.velrivik.livescore.team_widget.compose.ui.TeamWidgetUiTheme

@Composable
internal fun MatchRowGoalAway(
    modifier: GlanceModifier,
    match: TeamWidgetUiMatch,
    theme: TeamWidgetUiTheme,
) {
    // A non-null goalAwayColorText overrides the theme's cell text color. The weight comes from
    // FontWeightMedium, which gets teamAwayIsWinner, so the winning side's goals can be styled
    // differently.
    Text(
        text = match.goalAwayText,
        modifier = modifier,
        style = TextStyle(
            color = TextColor(
                match.goalAwayColorText ?: theme.colorCellText
            ),
            fontSize = FontSizes.textPrimarySize,
            fontWeight = FontWeightMedium(
                match.teamAwayIsWinner
            )
        )
    )
}
