/*
 * Draws the header model's title in the theme's text color, at the header font size and medium
 * weight.
 */
package se.velrivik.livescore.team_widget.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import kotlin.jvm.internal.Lambda
import se.velrivik.livescore.team_widget.compose.ui.TeamWidgetUiHeader
import se.velrivik.livescore.team_widget.compose.ui.TeamWidgetUiTheme

@Composable
internal fun HeaderTitle(
    header: TeamWidgetUiHeader,
    theme: TeamWidgetUiTheme,
) {
    // This uses theme.colorText rather than colorCellText, which the cell composables use, so
    // header text and cell text can be themed separately.
    Text(
        text = header.title,
        style = TextStyle(
            color = TextColor(theme.colorText),
            fontSize = FontSizes.headerSize,
            fontWeight = FontWeight.Medium
        )
    )
}
