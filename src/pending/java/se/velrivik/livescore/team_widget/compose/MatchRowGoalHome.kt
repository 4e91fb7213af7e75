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
 * Home goal cell for one match row. The caller passes the modifier, so the change check also
 * covers that argument.
 */
internal class MatchRowGoalHome(
    private val match: TeamWidgetUiMatch,
    private val theme: TeamWidgetUiTheme,
) : Lambda<Unit>(3), Function3<GlanceModifier, Composer, Int, Unit> {
    override fun invoke(modifier: GlanceModifier, composer: Composer, changed: Int) {
        var dirty = changed
        // Bits 0b1110 hold the modifier's change state. Zero means the caller did not know, so it
        // is compared here: 0b0100 marks it changed, 0b0010 unchanged.
        if (dirty and 0b1110 == 0) {
            dirty = dirty or if (composer.changed(modifier)) 0b0100 else 0b0010
        }
        // Nothing changed since the last composition: reuse it
        if (dirty and 0b01011011 == 0b00010010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    /* key = */ -1465713545,
                    /* dirty = */ dirty,
                    /* dirtyChanged = */ -1,
                    /* info = */ "se.velrivik.livescore.team_widget.compose.MatchRow.<anonymous>.<anonymous> (composable_team_widget.kt:314)"
                )
            }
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
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
