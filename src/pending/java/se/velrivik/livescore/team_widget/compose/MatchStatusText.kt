package se.velrivik.livescore.team_widget.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import kotlin.jvm.internal.Lambda

/**
 * Middle line of the match status block, in primary size and centred.
 */
internal class MatchStatusText(
    private val text: String,
    private val colorText: Int,
    private val isTime: Boolean,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition: reuse it
        if ((changed and 0b1011) == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    /* key = */ -1631113845,
                    /* dirty = */ changed,
                    /* dirtyChanged = */ -1,
                    /* info = */ "se.velrivik.livescore.team_widget.compose.MatchStatus.<anonymous>.<anonymous> (composable_team_widget.kt:411)"
                )
            }
            // colorText is used as given, with no theme fallback here. A caller wanting the theme
            // colour must pass it in.
            Text(
                text = text,
                style = TextStyle(
                    color = TextColor(colorText),
                    fontSize = FontSizes.textPrimarySize,
                    fontWeight = FontWeightMedium(
                        !isTime
                    ),
                    textAlign = TextAlign.Center
                )
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
