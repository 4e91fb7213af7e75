/*
 * A modifier element that creates StateImpl nodes with no resource. On update it detaches any
 * resource the node holds, then clears it.
 */
package unnamed

internal class StateFactory2 : ModifierNodeElement<StateImpl>() {

    override fun create(): StateImpl {
        val n = StateImpl()
        n.resource = null
        return n
    }

    override fun update(node: StateImpl) {
        val resource = node.resource
        if (resource != null) {
            // Detaching happens before the field is cleared, while the node still holds the
            // reference to pass.
            node.detach(resource)
        }
        node.resource = null
        node.resource = null
    }

    // The element carries no state, so all instances are equal.
    override fun equals(other: Any?) = other is StateFactory2

    /**
     * A constant hash stays consistent with equals, which treats every instance as equal.
     */
    override fun hashCode() = 0
}
