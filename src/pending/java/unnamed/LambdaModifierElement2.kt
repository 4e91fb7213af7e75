/*
 * Compose modifier element that attaches a semantics node that clears and overrides its
 * descendants' semantics using the supplied configuration block. Update swaps the block on an
 * existing node.
 */
package unnamed

class LambdaModifierElement2(
    val configBlock: SemanticsConfiguration.() -> Unit
) : ModifierNodeElement<SemanticsNodeImpl>(), SemanticsProvider {

    override fun create() = SemanticsNodeImpl(
        mergeDescendants = false,
        clearAndOverride = true,
        configBlock = configBlock
    )

    /**
     * Equality compares the block by identity, so a new lambda instance yields an unequal element.
     */
    override fun equals(other: Any?) = this === other || ((other as? LambdaModifierElement2)?.configBlock === this.configBlock)

    override fun hashCode() = this.configBlock.hashCode()

    override fun update(node: SemanticsNodeImpl) {
        node.configBlock = configBlock
    }

    override fun inspectorInfo() = SemanticsConfiguration().also {
        it.c = false
        it.d = true
        it.configBlock()
    }
}
