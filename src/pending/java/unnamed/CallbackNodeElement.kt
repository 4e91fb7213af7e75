/*
 * Compose modifier element that creates a CallbackNode, or updates an existing one, so that it
 * holds the given size callback.
 */
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.node.ModifierNodeElement

private class CallbackNodeElement(val callback: (Size) -> Unit) :
        ModifierNodeElement<CallbackNode>() {
    override fun create(): CallbackNode {
        val node = CallbackNode()
        node.callback = callback
        return node
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CallbackNodeElement) return false
        // Equality is by reference, so a newly created lambda never equals the previous one, and
        // Compose then calls update on the node.
        return callback === other.callback
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }

    override fun update(node: CallbackNode) {
        node.callback = callback
    }
}
