/*
 * Carries a positive aspect ratio into layout: create builds an AspectNode holding it, update
 * copies it onto an existing node, and equality and hashing depend only on the ratio.
 */
package unnamed

internal class AspectRatioElement(@JvmField val aspectRatio: Float) : UiNodeElement() {

    init {
        // Written as a negated comparison so NaN, for which every comparison is false, is rejected
        // along with zero and negative values.
        if (!(aspectRatio > 0.0f)) {
            LayoutErrors.illegalArgument("aspectRatio $aspectRatio must be > 0")
        }
    }

    override fun create(): UiNode {
        val node = AspectNode()
        node.ratio = aspectRatio
        return node
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        val element = other as? AspectRatioElement
        if (element == null || aspectRatio != element.aspectRatio) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return false.hashCode() + aspectRatio.hashCode() * 31
    }

    override fun update(node: UiNode) {
        (node as AspectNode).ratio = aspectRatio
    }
}
