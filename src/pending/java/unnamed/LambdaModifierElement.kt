/*
 * Builds and refreshes a lambda node that carries the given block. Equality is by block identity,
 * so an element with the same block instance matches an existing one.
 */
package unnamed

internal class LambdaModifierElement(val block: Function1<*, *>) : NodeElementBase() {

    public override fun create(): ElementNode {
        val node: LambdaNode = LambdaNode()
        node.block = block
        // The same constant is written in update, so a created node and an updated node agree.
        node.packedValue = -9223372034707292160L
        return node
    }

    public override fun update(node: ElementNode) {
        val lambdaNode = node as LambdaNode
        lambdaNode.block = block
        lambdaNode.packedValue = -9223372034707292160L
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LambdaModifierElement) return false

        // This is identity, not equals, so two distinct lambdas count as different even if they
        // behave alike.
        return block === other.block
    }

    override fun hashCode(): Int {
        return block.hashCode()
    }

}
