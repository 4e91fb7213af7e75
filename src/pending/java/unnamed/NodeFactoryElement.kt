/*
 * Modifier element that creates a StateScopeNode from spec, state and scope and, on update, writes
 * all three values into the existing node.
 */
package unnamed

internal class NodeFactoryElement<S>(
    val spec: NodeSpec?,
    val state: MutableState<S>,
    val scope: Scope<S>
) : ModifierNodeElement<StateScopeNode<S>>() {

    override fun create(): StateScopeNode<S> {
        return StateScopeNode(spec, state, scope)
    }

    // The scope is not part of equality.
    override fun equals(other: Any?): Boolean {
        if (other is NodeFactoryElement<*>) {
            if (other.spec == spec && other.state == state) {
                return true
            }
        }
        return false
    }

    /**
     * The hash is the spec hash times 31 plus the state hash, with a null spec counting as 0, so
     * like equals it ignores scope.
     */
    override fun hashCode(): Int {
        var result = 0
        result = (result + (spec?.hashCode() ?: 0)) * 31
        return state.hashCode() + result
    }

    override fun update(node: StateScopeNode<S>) {
        val target = node
        target.spec = spec
        target.state = state
        target.scope = scope
    }

}
