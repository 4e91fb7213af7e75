/*
 * Modifier element that carries one callback into a CallbackNode2: it creates the node with that
 * callback and, on update, swaps in a different callback instance and invalidates the node.
 * Equality and hashing both follow the callback, compared by reference.
 */
package unnamed

internal class OnDrawElement(
    val callback: (Any?) -> Unit
) : NodeElement() {

    override fun create(): ElementNode {
        return CallbackNode2().apply {
            this.callback = this@OnDrawElement.callback
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnDrawElement) return false

        return other.callback === callback
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }

    override fun update(node: ElementNode) {
        node as CallbackNode2
        val previousCallback = node.callback
        val currentCallback = callback
        if (previousCallback !== currentCallback) {
            node.callback = currentCallback
            node.invalidateNode()
        }
    }
}
