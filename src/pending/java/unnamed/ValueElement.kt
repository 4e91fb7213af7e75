/*
 * Modifier element that puts a painter on a ValueNode. On update it replaces the painter and
 * invalidates the node only when the painters differ by ==, matching how equals compares them.
 */
package unnamed

internal class ValueElement(
    val painter: Modifier2,
) : NodeElement() {
    override fun create(): ElementNode {
        return ValueNode().also { node -> node.painter = painter }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValueElement) return false
        return other.painter == painter
    }

    override fun hashCode(): Int {
        return painter.hashCode()
    }

    override fun update(node: ElementNode) {
        node as ValueNode
        if (node.painter != painter) {
            node.painter = painter
            node.invalidateNode()
        }
    }
}
