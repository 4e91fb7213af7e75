package se.velrivik.livescore.team_widget.compose

import android.content.Context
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

/**
 * Header home-icon content. The bitmap is taken from the header given at construction, so showing
 * a different header needs a new instance.
 */
internal class HeaderHomeIcon(
    private val header: TeamWidgetUiHeader,
    private val context: Context,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition: reuse it
        if ((changed and 0b1011) == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    /* key = */ 994008415,
                    /* dirty = */ changed,
                    /* dirtyChanged = */ -1,
                    /* info = */ "se.velrivik.livescore.team_widget.compose.Header.<anonymous>.<anonymous> (composable_team_widget.kt:72)"
                )
            }
            // ContentScale.Fit keeps the whole bitmap and its aspect ratio inside the equal-sided
            // box from size(). The image is letterboxed rather than cropped.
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
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
