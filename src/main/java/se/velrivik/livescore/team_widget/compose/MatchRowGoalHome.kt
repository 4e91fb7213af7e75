/*
 * Draws the home side's goal text for a match row and works like MatchRowGoalAway, but reads the
 * home fields. The modifier passed in by the caller decides its placement.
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
internal fun MatchRowGoalHome(
    modifier: GlanceModifier,
    match: TeamWidgetUiMatch,
    theme: TeamWidgetUiTheme,
) {
    // When goalHomeColorText is null, the theme's cell text color is used. FontWeightMedium gets
    // teamHomeIsWinner to pick the weight.
    Text(
        text = match.goalHomeText,
        modifier = modifier,
        style = TextStyle(
            color = TextColor(match.goalHomeColorText ?: theme.colorCellText),
            fontSize = FontSizes.textPrimarySize,
            fontWeight = FontWeightMedium(
                match.teamHomeIsWinner
            )
        )
    )
}
