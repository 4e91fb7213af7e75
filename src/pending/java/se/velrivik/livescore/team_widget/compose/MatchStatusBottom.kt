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
 * Lower line of the match status block. The text and colour are fixed per instance.
 */
internal class MatchStatusBottom(
    private val bottomText: String,
    private val colorTextSecondary: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition: reuse it
        if ((changed and 0b1011) == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    /* key = */ -1591548679,
                    /* dirty = */ changed,
                    /* dirtyChanged = */ -1,
                    /* info = */ "se.velrivik.livescore.team_widget.compose.MatchStatus.<anonymous>.<anonymous> (composable_team_widget.kt:427)"
                )
            }
            // The lower line uses the secondary size and is centred, so it lines up with the upper
            // and middle lines.
            Text(
                text = bottomText,
                style = TextStyle(
                    color = TextColor(colorTextSecondary),
                    fontSize = FontSizes.textSecondarySize,
                    textAlign = TextAlign.Center
                )
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
