/*
 * Data-class modifier element that copies its animation slot, enter and exit transitions and
 * transform state onto a veil node when created and again on each update. Equality comes from the
 * data class and covers all five constructor fields.
 */
package unnamed

private data class VeilModifierElement(
    private val transition: StateHolder7,
    private val veilAnimation: CachedSlot,
    private val enter: EnterTransition,
    private val exit: ExitTransition,
    private val mutableTransformState: MutableTransformState,
) : ModifierNodeElement<VeilModifierNode>() {
    override fun create(): VeilModifierNode {
        val mutableTransformState = mutableTransformState
        val node =
            VeilModifierNode()
        node.veilAnimation= veilAnimation
        node.enter= enter
        node.exit = exit
        node.mutableTransformState = mutableTransformState
        return node
    }

    /**
     * Update writes the same four fields as create so a reused node matches a freshly created one.
     */
    override fun update(node: VeilModifierNode) {
        node.veilAnimation = veilAnimation
        node.enter= enter
        node.exit = exit
        node.mutableTransformState = mutableTransformState
    }
}
