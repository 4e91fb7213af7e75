/*
 * Draws a horizontal divider in a Glance widget as a full-width Spacer filled with a color
 * resource, with its height taken from LayoutSizes.
 */
package se.velrivik.livescore.team_widget.compose

import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.background
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.unit.ColorProvider
import se.velrivik.livescore.team_widget.R

@Composable
fun Divider(
    modifier: GlanceModifier = GlanceModifier,
    @ColorRes colorResId: Int = R.color.divider
) {
    // The caller's modifier comes first, and the background, full width and divider height are
    // chained after it.
    Spacer(
        modifier = modifier
            .background(ColorProvider(colorResId))
            .fillMaxWidth()
            .height(LayoutSizes.dividerHeight)
    )
}
