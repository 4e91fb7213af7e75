/*
 * Modifier element that creates a surface node with its color and pushes a new color onto an
 * existing node on update.
 */
package unnamed

import androidx.compose.ui.Alignment

private class SurfaceElement(
    val color: SurfaceColor,
) : ModifierNodeElement<SurfaceNode2>() {
    override fun create(): SurfaceNode2 {
        return SurfaceNode2(
            color = color,
        )
    }

    override fun update(node: SurfaceNode2) {
        node.color = color
    }

    // The alignment is fixed, so only the color distinguishes two elements.
    override fun equals(other: Any?): Boolean =
        other is SurfaceElement && other.color == color && Alignment.TopStart == Alignment.TopStart

    /**
     * The hash mixes the color with two fixed -1f hashes, so it varies only with color, in step
     * with equals.
     */
    override fun hashCode(): Int {
        val result = color.hashCode() * 31
        val unset = (-1.0f).hashCode() * 31
        return ((-1.0f).hashCode() + unset + result) * 31
    }
}
