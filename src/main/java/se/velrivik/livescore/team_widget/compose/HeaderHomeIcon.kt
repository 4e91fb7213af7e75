/*
 * Shows the home icon from a bitmap the header model already holds, at a fixed square size, with a
 * localized content description.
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
import androidx.glance.ImageProvider
import androidx.glance.layout.ContentScale
import androidx.glance.layout.size
import kotlin.jvm.internal.Lambda
import se.velrivik.livescore.team_widget.R
import se.velrivik.livescore.team_widget.compose.ui.TeamWidgetUiHeader

@Composable
internal fun HeaderHomeIcon(
    header: TeamWidgetUiHeader,
    context: Context,
) {
    // ContentScale.Fit scales the bitmap to fit inside the square while keeping its aspect ratio,
    // so a non-square bitmap leaves empty space instead of being cropped.
    Image(
        provider = ImageProvider(
            bitmap = header.homeIconBitmap
        ),
        contentDescription = context.getString(R.string.homeIconDescription),
        modifier = GlanceModifier.size(
            LayoutSizes.homeIconSize
        ),
        contentScale = ContentScale.Fit
    )
}
