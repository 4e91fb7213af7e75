/*
 * Shows a fixed-size edit icon in the widget header, tinted with theme.colorText, which is the
 * same color HeaderTitle uses for the title.
 */
package se.velrivik.livescore.team_widget.compose

import android.content.Context
import androidx.compose.runtime.Composable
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

@Composable
internal fun HeaderEditIcon(
    context: Context,
    theme: TeamWidgetUiTheme,
) {
    // ImageProviderTint gets the context, the drawable id and the tint color. The description is
    // read from resources so accessibility services can announce the icon.
    Image(
        provider = ImageProviderTint(
            context, R.drawable.editIcon, theme.colorText
        ),
        contentDescription = context.getString(R.string.editIconDescription),
        modifier = GlanceModifier.size(
            LayoutSizes.editIconSize
        )
    )
}
