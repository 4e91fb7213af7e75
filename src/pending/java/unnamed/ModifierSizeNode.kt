/*
 * Describes a modifier element holding alignment, minWidth and minHeight. create builds a
 * SizeConstraintNode from these with both cached sizes set to -1, and equals and hashCode use the
 * same three values.
 */
package unnamed

internal class ModifierSizeNode(
    val alignment: qlb,
    val minWidth: Int,
    val minHeight: Int
) : yj7<qj7>() {
    override fun create(): qj7 =
        SizeConstraintNode().apply {
            style = alignment
            requiredMinWidth = minWidth
            requiredMinHeight = minHeight
            cachedWidth = -1
            cachedHeight = -1
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModifierSizeNode) return false

        if (alignment != other.alignment) return false
        if (minWidth != other.minWidth) return false
        if (minHeight != other.minHeight) return false

        return true
    }

    override fun hashCode(): Int {
        var result = alignment.hashCode()
        result = 31 * result + minWidth.hashCode()
        result = 31 * result + minHeight.hashCode()
        return result
    }

    override fun update(node: qj7) {
        node as SizeConstraintNode
        // An existing node is rewritten only when a value differs. In that case its resolved style
        // is recomputed for its layout direction, needsUpdate is set and the node is invalidated,
        // so equal inputs trigger nothing.
        if (node.style != alignment || node.requiredMinWidth != minWidth || node.requiredMinHeight != minHeight) {
            node.apply {
                style = alignment
                requiredMinWidth = minWidth
                requiredMinHeight = minHeight
                resolvedStyle = AppUtils.resolveTextStyle(alignment, DensityUtils.layoutNodeOf(node).layoutDirection)
                needsUpdate = true
                AppUtilsKt.invalidateNode(node)
            }
        }
    }
}
