/*
 * Modifier element that hands an Arrangement to an ArgumentNode, both when the node is created and
 * when it is updated.
 */
package unnamed

internal class ArgumentFactory(
    val argument: Arrangement,
) : ModifierNodeElement<ArgumentNode>() {
    override fun create(): ArgumentNode = ArgumentNode().apply {
        argument = this@ArgumentFactory.argument
    }

    override fun update(node: ArgumentNode) = node.argument.let {
        val value = this@ArgumentFactory.argument
        // Skips the write and the invalidation when the argument is unchanged, so an equal value
        // costs no rework.
        if (value != it) {
            node.argument = value
            node.invalidateNode()
        }
    }

    override fun equals(obj: Any?): Boolean {
        if(obj === this)
            return true
        if(obj !is ArgumentFactory)
            return false
        return obj.argument == argument
    }

    override fun hashCode(): Int = argument.hashCode()
}
