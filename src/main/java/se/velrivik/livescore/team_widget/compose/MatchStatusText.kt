/*
 * Draws the centered main status text at primary size, in a color given by the caller.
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
internal fun MatchStatusText(
    text: String,
    colorText: Int,
    isTime: Boolean,
) {
    // FontWeightMedium receives !isTime. With isTime = true it is passed false, and any non-time
    // status passes true, so time text and other statuses can differ in weight.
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
}
