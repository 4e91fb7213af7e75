package se.velrivik.livescore.team_widget.compose

import android.content.Context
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

/**
 * Content for the "show all" cell label. Context and theme are fixed per instance, so only the
 * caller's change flags decide whether it is drawn again.
 */
internal class CellShowAllText(
    private val context: Context,
    private val theme: TeamWidgetUiTheme,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition: reuse it
        if ((changed and 0b1011) == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The trace hooks run only while a trace is recording. Start and end stay inside the
            // same branch so they always pair up.
            if (isTraceInProgress()) {
                traceEventStart(
                    /* key = */ 830899222,
                    /* dirty = */ changed,
                    /* dirtyChanged = */ -1,
                    /* info = */ "se.velrivik.livescore.team_widget.compose.CellShowAll.<anonymous>.<anonymous> (composable_team_widget.kt:238)"
                )
            }
            // Kotlin's uppercase() uses the invariant locale, so the string resource can keep
            // normal case in every translation.
            Text(
                text = context.getString(R.string.showAll).uppercase(),
                style = TextStyle(
                    color = TextColor(theme.colorCellText),
                    fontSize = FontSizes.textPrimarySize,
                    fontWeight = FontWeight.Medium
                )
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
