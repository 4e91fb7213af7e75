package se.velrivik.livescore.team_widget.compose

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

/**
 * Header title content, drawn in theme.colorText. The match rows use theme.colorCellText instead.
 */
internal class HeaderTitle(
    private val header: TeamWidgetUiHeader,
    private val theme: TeamWidgetUiTheme,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition: reuse it
        if ((changed and 0b1011) == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The trace info string is only a label for profiling; changing it has no effect on
            // what is drawn.
            if (isTraceInProgress()) {
                traceEventStart(
                    /* key = */ 1178232904,
                    /* dirty = */ changed,
                    /* dirtyChanged = */ -1,
                    /* info = */ "se.velrivik.livescore.team_widget.compose.Header.<anonymous>.<anonymous> (composable_team_widget.kt:91)"
                )
            }
            // header.title is shown exactly as given, with no case change, unlike the upper-cased
            // show-all label.
            Text(
                text = header.title,
                style = TextStyle(
                    color = TextColor(theme.colorText),
                    fontSize = FontSizes.headerSize,
                    fontWeight = FontWeight.Medium
                )
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
