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
 * Upper line of the match status block. The text and colour are plain values captured when the
 * instance is made.
 */
internal class MatchStatusTop(
    private val topText: String,
    private val colorTextSecondary: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition: reuse it
        if ((changed and 0b1011) == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // The key only has to be unique among trace events. It is unrelated to the match
                // or its data.
                traceEventStart(
                    /* key = */ 1340666640,
                    /* dirty = */ changed,
                    /* dirtyChanged = */ -1,
                    /* info = */ "se.velrivik.livescore.team_widget.compose.MatchStatus.<anonymous>.<anonymous> (composable_team_widget.kt:396)"
                )
            }
            // The upper line uses the smaller secondary size and is centred, matching the bottom
            // line.
            Text(
                text = topText,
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
