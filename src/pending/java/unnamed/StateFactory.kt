/*
 * Singleton modifier element that creates a StateNode, compares by identity and hashes to a
 * constant.
 */
package unnamed

private object StateElement : ModifierNodeElement<StateNode>() {
    override fun create() = StateNode()

    override fun update(node: StateNode) {
        // No per-call state.
    }

    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = 1019320052
}
