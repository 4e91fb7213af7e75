/*
 * Holds a density, layout direction, canvas and size as mutable fields, with value equality and
 * hashing over all four.
 */
package unnamed

public class DrawParams {
     public lateinit var density: Density
     public lateinit var layoutDirection: LayoutDirection
     public lateinit var canvas: Canvas
     public var size: Size = Size(0L)
    /**
     * equals, hashCode and toString read all three lateinit fields, so calling them before
     * density, layoutDirection and canvas are assigned throws
     * UninitializedPropertyAccessException. size starts at Size(0L).
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawParams) return false

        if (density != other.density) return false
        if (layoutDirection != other.layoutDirection) return false
        if (canvas != other.canvas) return false
        if (size != other.size) return false

        return true
    }

    override fun hashCode(): Int {
        var result = density.hashCode()
        result = 31 * result + layoutDirection.hashCode()
        result = 31 * result + canvas.hashCode()
        result = 31 * result + size.hashCode()
        return result
    }

    override fun toString(): String {
        return "DrawParams(density=$density, " +
            "layoutDirection=$layoutDirection, " +
            "canvas=$canvas, " +
            "size=$size)"
    }
}
