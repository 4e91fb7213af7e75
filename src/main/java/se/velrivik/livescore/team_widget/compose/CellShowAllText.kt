/*
 * Draws one uppercased label in a widget cell, with the string taken from resources and the color
 * from the theme's cell text color, at the primary text size and medium weight.
 */
package se.velrivik.livescore.team_widget.compose

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import kotlin.jvm.internal.Lambda
import se.velrivik.livescore.team_widget.R
import se.velrivik.livescore.team_widget.compose.ui.TeamWidgetUiTheme

@Composable
internal fun CellShowAllText(
    context: Context,
    theme: TeamWidgetUiTheme,
) {
    // Kotlin's uppercase() without arguments uses the invariant locale, so the casing does not
    // follow the device language, though the string itself is still localized through context.
    Text(
        text = context.getString(R.string.showAll).uppercase(),
        style = TextStyle(
            color = TextColor(theme.colorCellText),
            fontSize = FontSizes.textPrimarySize,
            fontWeight = FontWeight.Medium
        )
    )
}
