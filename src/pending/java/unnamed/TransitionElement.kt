package unnamed

/**
 * Modifier element holding a shared key, transition spec and size transform, which it copies onto
 * a measure-policy node at creation and again on every update.
 */
private class TransitionElement<T> constructor(
    val sharedKey: SharedKey,
    val transitionSpec: TransitionSpec,
    val sizeTransform: Config2,
) : ModifierNodeElement<MeasurePolicyNode>() {
    override fun create(): MeasurePolicyNode {
        val renderable =
            MeasurePolicyNode()

        renderable.lookaheadState = sharedKey
        renderable.measureBlock = transitionSpec
        renderable.pendingState= sizeTransform
        return renderable
    }

    override fun update(node: MeasurePolicyNode) {
        node.lookaheadState = sharedKey
        node.measureBlock = transitionSpec
        node.pendingState= sizeTransform
    }

    /**
     * Fields are compared by identity, so elements built from equal but distinct objects count as
     * different and cause an update.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransitionElement<*>) return false
        return sharedKey === other.sharedKey &&
            transitionSpec === other.transitionSpec &&
            sizeTransform === other.sizeTransform
    }

    /**
     * The hash uses each field's own hashCode; identity-equal fields give equal hashes, which
     * keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        var result = sharedKey.hashCode()
        result = 31 * result + transitionSpec.hashCode()
        result = 31 * result + sizeTransform.hashCode()
        return result
    }
}
