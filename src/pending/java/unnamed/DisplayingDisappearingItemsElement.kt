/*
 * Binds a DisappearingItemsNode to an animator: create sets the animator as owner, and update
 * hands an attached node from its old owner to a new one.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

private data class DisplayingDisappearingItemsElement(
    private val animator: ViewDetachFunction,
) : ModifierNodeElement<DisappearingItemsNode>() {

    public override fun create(): DisappearingItemsNode {
        return DisappearingItemsNode().also {
            it.owner = animator
        }
    }

    public override fun update(node: DisappearingItemsNode) {
        if (node.owner != animator) {
            // Only attached nodes switch; the old owner is reset and its cached item cleared.
            if (node.node.isAttached) {
                val previous = node.owner
                previous.reset()
                previous.cachedItem = null
                previous.cachedIndex = -1
                animator.displayingNode = node
                node.owner = animator
            }
        }
    }
}
