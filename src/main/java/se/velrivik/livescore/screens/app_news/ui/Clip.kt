/*
 * Builds a clip modifier whose rectangle can extend 30dp past each edge, so a container can choose
 * for each side whether content is cut at its bounds. The three lambdas are called inside
 * createOutline, so each new outline uses their current values.
 */
package se.velrivik.livescore.screens.app_news.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * How far an unclipped edge reaches outside the layout bounds.
 */
private val clipInset = 30.dp
private fun DynamicClipModifier(
    clipTop: () -> Boolean,
    clipHorizontal: () -> Boolean,
    clipBottom: () -> Boolean
) = Modifier.clip(object : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        // For example, at density 2, 30dp gives 60px, so an unclipped top sits at -60.
        val inflate = with(density) { clipInset.roundToPx() }.toFloat()
        // The single horizontal flag controls both the left and the right edge.
        val clipsHorizontally = clipHorizontal()
        val left = if (clipsHorizontally) 0f else -inflate
        val top = if (clipTop()) 0f else -inflate
        val right = if (clipsHorizontally) size.width else size.width + inflate
        val bottom = if (clipBottom()) size.height else size.height + inflate
        return Outline.Rectangle(Rect(left, top, right, bottom))
    }
})

fun Modifier.clipScrollableContainer(
    clipTop: () -> Boolean,
    clipHorizontal: () -> Boolean,
    clipBottom: () -> Boolean
) =
    then(DynamicClipModifier(clipTop, clipHorizontal, clipBottom))
