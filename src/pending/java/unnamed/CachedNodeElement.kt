/*
 * Hands a modifier chain the node already held by a CachedNodeSource, so create never builds a new
 * one.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

class CachedNodeElement(
    val source: CachedNodeSource
) : ModifierNodeElement<CachedNode>() {
    override fun create() = source.node
    override fun update(node: CachedNode) {}
    override fun hashCode() = source.node.hashCode()
    // Equal only to this same instance
    override fun equals(other: Any?) = other === this
}
