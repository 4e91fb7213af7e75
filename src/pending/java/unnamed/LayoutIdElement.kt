/*
 * Carries a layout id into a LayoutIdNode: create sets it on a fresh node and update copies it
 * onto an existing one.
 */
package unnamed

internal class LayoutIdElement(
    val layoutId: Any
) : ModifierNodeElement<LayoutIdNode>() {
    override fun create() = (LayoutIdNode()).apply {
        this.layoutId = this@LayoutIdElement.layoutId
    }

    override fun update(node: LayoutIdNode) {
        node.layoutId = layoutId
    }

    /**
     * Equality and hashCode both rest only on layoutId, so elements with equal ids compare equal
     * and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is LayoutIdElement &&
                layoutId == other.layoutId
    }

    override fun hashCode(): Int {
        return layoutId.hashCode()
    }

    override fun toString() = "LayoutIdElement(layoutId=$layoutId)"
}
