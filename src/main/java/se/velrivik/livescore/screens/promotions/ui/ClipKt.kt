/*
 * Clips a composable to a rectangle whose top, horizontal and bottom edges can each be cut at the
 * bounds or left open. The choice is read from lambdas each time the outline is built.
 */
package se.velrivik.livescore.screens.promotions.ui

import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size

/**
 * This is the distance an unclipped edge extends past the bounds.
 */
private val clipRadius = Dp(30f)

private fun DynamicClipModifier(
    clipTop: () -> Boolean,
    clipHorizontal: () -> Boolean,
    clipBottom: () -> Boolean,
): Modifier = Modifier.clip(
    object : Shape {
        // Sides that should not be clipped get an outline extended by clipRadius beyond the bounds.
        override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
            // The distance is rounded to whole pixels for the current density. For example, at
            // density 3.0 an open edge reaches 90px past the bounds.
            val outlineClipRadius = with(density) { clipRadius.roundToPx() }
            // The horizontal flag is read once so the left and right edges always agree.
            val clipsHorizontally = clipHorizontal()
            val left = if (clipsHorizontally) 0f else -outlineClipRadius.toFloat()
            val top = if (clipTop()) 0f else -outlineClipRadius.toFloat()
            val right = if (clipsHorizontally) size.width else size.width + outlineClipRadius.toFloat()
            val bottom = if (clipBottom()) size.height else size.height + outlineClipRadius.toFloat()

            return Outline.Rectangle(
                Rect(
                    left = left,
                    top = top,
                    right = right,
                    bottom = bottom,
                ),
            )
        }
    },
)

/**
 * The clip is appended with then, so it follows any modifiers already in the chain. The edge
 * lambdas are evaluated when the outline is created, not when this modifier is built.
 */
fun Modifier.clipScrollableContainer(
    clipTop: () -> Boolean,
    clipHorizontal: () -> Boolean,
    clipBottom: () -> Boolean,
) = then(DynamicClipModifier(clipTop, clipHorizontal, clipBottom))
