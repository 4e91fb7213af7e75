/*
 * Modifier element that hands a callback to a TransformNode started from
 * TransformDefaults.initial, and on update recomputes the node's modifier from the new callback.
 * Equality and hashing follow the callback by reference.
 */
package unnamed

internal class TransformElement(
    val callback: (Any?) -> Modifier2
) : NodeElement() {
    override fun create(): ElementNode {
        return TransformNode(TransformDefaults.initial).apply {
            callback = this@TransformElement.callback
        }
    }

    override fun update(node: ElementNode) {
        node as TransformNode
        val previousCallback = node.callback
        val currentCallback = callback

        if (previousCallback !== currentCallback) {
            node.callback = currentCallback

            // Without a registry there is nothing to compute yet, so only the callback is stored.
            // The node is invalidated only when the new modifier differs by ==.
            if (node.registry != null) {
                val newModifier = currentCallback(node.registry!!)
                if (newModifier != node.modifier) {
                    node.modifier = newModifier
                    node.invalidateNode()
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransformElement) return false

        val callbackMatches = callback === other.callback

        return callbackMatches
    }

    override fun hashCode(): Int {
        var result = callback.hashCode()
        return result
    }
}
