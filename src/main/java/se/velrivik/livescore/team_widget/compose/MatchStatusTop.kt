/*
 * Draws a centered line of secondary-size text in a given color. Its styling is the same as
 * MatchStatusBottom, with the text and color chosen by the caller.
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
internal fun MatchStatusTop(
    topText: String,
    colorTextSecondary: Int,
) {
    // No fontWeight is set, so the default weight applies.
    Text(
        text = topText,
        style = TextStyle(
            color = TextColor(colorTextSecondary),
            fontSize = FontSizes.textSecondarySize,
            textAlign = TextAlign.Center
        )
    )
}
