/*
 * Describes a StateObserverNode: create builds a node from the state and three callbacks, and
 * update moves an existing node onto new ones. Equality is by reference, so any new state object
 * or lambda instance counts as a change.
 */
package unnamed

internal class StateObserverElement(
    val state: ObservedState,
    val onValueChange: (Any?) -> Unit,
    val onDismiss: ((Any?) -> Unit)?,
    val onFinish: (Any?) -> Unit
) : NodeElement<StateObserverNode>() {

    override fun create(): StateObserverNode {
        return StateObserverNode(state, onValueChange, onDismiss, onFinish)
    }

    override fun update(node: StateObserverNode) {
        // The old state's back-reference is cleared first, so that only the new state points to
        // this node.
        node.state.node = null
        node.state = state
        state.node = node
        // The attach state is copied from the node's current attachment, because the new state has
        // not seen the node's attach or detach events.
        state.attachState = if (node.isAttached) AttachState.Attached else AttachState.Detached
        node.onValueChange = onValueChange
        node.onDismiss = onDismiss
        node.onFinish = onFinish
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StateObserverElement) return false

        other as StateObserverElement

        // State and callbacks are compared by identity with !==, so a lambda that is recreated
        // with the same body still makes the elements unequal.
        if (state !== other.state) return false
        if (onValueChange !== other.onValueChange) return false
        if (onDismiss !== other.onDismiss) return false
        if (onFinish !== other.onFinish) return false

        return true
    }

    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + onValueChange.hashCode()
        // onDismiss may be null, and the nullable hashCode gives 0 for null.
        result = 31 * result + onDismiss.hashCode()
        result = 31 * result + onFinish.hashCode()
        return result
    }
}
