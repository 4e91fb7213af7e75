/*
 * Draws a centered line of secondary-size text in a given color. It takes plain values rather than
 * a match model, so the caller chooses both the text and the color.
 */
package se.velrivik.livescore.team_widget.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import kotlin.jvm.internal.Lambda

@Composable
internal fun MatchStatusBottom(
    bottomText: String,
    colorTextSecondary: Int,
) {
    // No fontWeight is set, so Glance's default weight applies here, unlike in MatchStatusText.
    Text(
        text = bottomText,
        style = TextStyle(
            color = TextColor(colorTextSecondary),
            fontSize = FontSizes.textSecondarySize,
            textAlign = TextAlign.Center
        )
    )
}
