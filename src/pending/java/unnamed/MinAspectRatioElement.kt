/*
 * create builds a MinAspectRatioNode holding the ratio, and update writes the current ratio onto
 * an existing node; equality and hashing depend on aspectRatio alone.
 */
package unnamed

internal class MinAspectRatioElement(
    private val aspectRatio: Float
) : ModifierNodeElement() {
    override fun create(): BaseNode = MinAspectRatioNode().also { it.aspectRatio = aspectRatio }

    /**
     * The cast expects the node that create built; any other BaseNode throws ClassCastException.
     */
    override fun update(node: BaseNode) {
        (node as MinAspectRatioNode).aspectRatio = aspectRatio
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MinAspectRatioElement) return false
        return aspectRatio == other.aspectRatio
    }

    override fun hashCode(): Int = aspectRatio.hashCode()

    override fun toString(): String = "MinAspectRatioElement(aspectRatio=$aspectRatio)"
}
