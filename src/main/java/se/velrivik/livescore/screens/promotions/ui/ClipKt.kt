package se.velrivik.livescore.screens.promotions.ui

import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Outline as a1_2
import androidx.compose.ui.graphics.Shape as w1_2
import androidx.compose.ui.Modifier as i_2
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.Density as d_2
import androidx.compose.ui.unit.Dp as g_2
import androidx.compose.ui.geometry.Rect as h_2
import androidx.compose.ui.geometry.Size as l_2

private val clipRadius = g_2(30f)

private fun DynamicClipModifier(
    clipTop: () -> Boolean,
    clipHorizontal: () -> Boolean,
    clipBottom: () -> Boolean,
): i_2 = i_2.clip(
    object : w1_2 {
        // Sides that should not be clipped get an outline extended by clipRadius beyond the bounds.
        override fun createOutline(size: l_2, layoutDirection: LayoutDirection, density: d_2): a1_2 {
            // Rounded to whole pixels; at density 2, 30 dp gives 60 px.
            val outlineClipRadius = with(density) { clipRadius.roundToPx() }
            // Read once so the left and right edges always agree.
            val clipsHorizontally = clipHorizontal()
            // Unclipped sides reach past the bounds. A 300×200 box with no horizontal clipping
            // spans -60 to 360, so content overflowing sideways stays visible.
            val left = if (clipsHorizontally) 0f else -outlineClipRadius.toFloat()
            val top = if (clipTop()) 0f else -outlineClipRadius.toFloat()
            val right = if (clipsHorizontally) size.width else size.width + outlineClipRadius.toFloat()
            val bottom = if (clipBottom()) size.height else size.height + outlineClipRadius.toFloat()

            return a1_2.Rectangle(
                h_2(
                    left = left,
                    top = top,
                    right = right,
                    bottom = bottom,
                ),
            )
        }
    },
)

fun i_2.clipScrollableContainer(
    clipTop: () -> Boolean,
    clipHorizontal: () -> Boolean,
    clipBottom: () -> Boolean,
) = then(DynamicClipModifier(clipTop, clipHorizontal, clipBottom))
