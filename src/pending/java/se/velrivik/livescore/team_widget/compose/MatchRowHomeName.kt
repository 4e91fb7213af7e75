/*
 * A composable content lambda that renders the home team's name and red cards for one captured
 * match, taking only the modifier from its caller. It uses the same dirty-bit handling as
 * MatchRowAwayName. It reuses the previous output when the pattern allows skipping, and otherwise
 * calls MatchTeamNameAndRedCards inside optional tracing.
 */
package se.velrivik.livescore.team_widget.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.glance.GlanceModifier
import kotlin.jvm.internal.Lambda
import se.velrivik.livescore.team_widget.compose.ui.TeamWidgetUiMatch

/**
 * The three type arguments are the modifier, the composer and the changed bitmask. The match is
 * captured once, at construction.
 */
internal class MatchRowHomeName(
    private val match: TeamWidgetUiMatch,
) : Lambda<Unit>(3), Function3<GlanceModifier, Composer, Int, Unit> {
    override fun invoke(modifier: GlanceModifier, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller left the modifier's three bits at 0, composer.changed decides: 0b100 is
        // set if the modifier differs from the last composition, and 0b010 if it is the same.
        if (dirty and 0b1110 == 0) {
            dirty = dirty or if (composer.changed(modifier)) 0b0100 else 0b0010
        }
        // Nothing changed since the last composition: reuse it
        if (dirty and 0b01011011 == 0b00010010 && composer.skipping) {
            // This runs only when the masked dirty value equals 0b00010010 and composer.skipping
            // is true. The caller must supply bit 4 itself, because this method only ever sets
            // bits 1 and 2.
            composer.skipToGroupEnd()
        } else {
            // Tracing is optional. The key and info string label this group in a trace, and
            // traceEventEnd is called under the same condition.
            if (isTraceInProgress()) {
                traceEventStart(
                    /* key = */ -1847900814,
                    /* dirty = */ dirty,
                    /* dirtyChanged = */ -1,
                    /* info = */ "se.velrivik.livescore.team_widget.compose.MatchRow.<anonymous>.<anonymous> (composable_team_widget.kt:349)"
                )
            }
            // isHome = true selects the home side. Apart from that flag and the trace key, this
            // matches MatchRowAwayName.
            MatchTeamNameAndRedCards(
                modifier = modifier, match = match, isHome = true
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
