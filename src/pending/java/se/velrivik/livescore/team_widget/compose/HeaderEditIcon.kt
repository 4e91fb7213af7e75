package se.velrivik.livescore.team_widget.compose

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.layout.size
import kotlin.jvm.internal.Lambda
import se.velrivik.livescore.team_widget.R
import se.velrivik.livescore.team_widget.compose.ui.TeamWidgetUiTheme

/**
 * Header edit-icon content. Context and theme are fixed per instance.
 */
internal class HeaderEditIcon(
    private val context: Context,
    private val theme: TeamWidgetUiTheme,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition: reuse it
        if ((changed and 0b1011) == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    /* key = */ 281083812,
                    /* dirty = */ changed,
                    /* dirtyChanged = */ -1,
                    /* info = */ "se.velrivik.livescore.team_widget.compose.Header.<anonymous>.<anonymous> (composable_team_widget.kt:109)"
                )
            }
            // The edit drawable is tinted with theme.colorText, the same colour as the header
            // title text. No contentScale is set, so Glance's default applies.
            Image(
                provider = ImageProviderTint(
                    this@HeaderEditIcon.context, R.drawable.editIcon, this@HeaderEditIcon.theme.colorText
                ),
                contentDescription = context.getString(R.string.editIconDescription),
                modifier = GlanceModifier.size(
                    LayoutSizes.editIconSize
                )
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
