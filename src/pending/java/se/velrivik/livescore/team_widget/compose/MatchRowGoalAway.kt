package se.velrivik.livescore.team_widget.compose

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

/**
 * Away goal cell for one match row. It mirrors the home cell but reads the away fields.
 */
internal class MatchRowGoalAway(
    private val match: TeamWidgetUiMatch,
    private val theme: TeamWidgetUiTheme,
) : Lambda<Unit>(3), Function3<GlanceModifier, Composer, Int, Unit> {
    override fun invoke(modifier: GlanceModifier, composer: Composer, changed: Int) {
        var dirty = changed
        // Zero in bits 0b1110 means the modifier's state is unknown. Comparing it here sets 0b0100
        // for changed or 0b0010 for unchanged.
        if (dirty and 0b1110 == 0) {
            dirty = dirty or if (composer.changed(modifier)) 0b0100 else 0b0010
        }
        // Nothing changed since the last composition: reuse it
        if (dirty and 0b01011011 == 0b00010010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    /* key = */ -1600296234,
                    /* dirty = */ dirty,
                    /* dirtyChanged = */ -1,
                    /* info = */ "se.velrivik.livescore.team_widget.compose.MatchRow.<anonymous>.<anonymous> (composable_team_widget.kt:325)"
                )
            }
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
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
