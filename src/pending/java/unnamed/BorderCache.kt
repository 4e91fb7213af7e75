/*
 * Keeps four nullable drawing objects together as mutable fields, with value equality over all of
 * them; only the border path has a create-on-demand accessor.
 */
package unnamed

private class BorderCache {
    var imageBitmap: Dispatcher2? = null
    var canvas: Canvas? = null
    var canvasDrawScope: DrawParams2? = null
    var borderPath: PathWrapper? = null

    /**
     * Returns the [borderPath], and initializes it if it is null.
     */
    fun getOrCreateBorderPath(): PathWrapper = borderPath ?: PathFactory.newPath().also { borderPath = it }

    /**
     * Two caches are equal only when each field is equal by its own equals, so two fresh caches
     * with every field null are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BorderCache) return false

        if (imageBitmap != other.imageBitmap) return false
        if (canvas != other.canvas) return false
        if (canvasDrawScope != other.canvasDrawScope) return false
        if (borderPath != other.borderPath) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals with multiplier 31, counting null as 0, so an
     * all-null cache hashes to 0.
     */
    override fun hashCode(): Int {
        var result = imageBitmap?.hashCode() ?: 0
        result = 31 * result + (canvas?.hashCode() ?: 0)
        result = 31 * result + (canvasDrawScope?.hashCode() ?: 0)
        result = 31 * result + (borderPath?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BorderCache(" +
            "imageBitmap=$imageBitmap, " +
            "canvas=$canvas, " +
            "canvasDrawScope=$canvasDrawScope, " +
            "borderPath=$borderPath" +
            ")"
    }
}
