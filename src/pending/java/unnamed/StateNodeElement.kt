/*
 * Creates or updates a StateNode so it holds this element's state with q set to true.
 */
package unnamed

internal class StateNodeElement(val state: StateNodeData) :
	yj7<StateNode>() {

	override fun create(): StateNode {
		val node = StateNode(0)
		node.p = this.state
		node.q = true
		return node
	}

	override fun update(node: StateNode) {
		val stateNode: StateNode =node
		stateNode.p = this.state
		stateNode.q = true
	}

	/**
	 * Equality is by state identity, and identical states always hash alike, so this agrees with
	 * hashCode.
	 */
	override fun equals(other: Any?): Boolean {
		return this === other || other is StateNodeElement && this.state === other.state
	}

	override fun hashCode(): Int {
		return 31 * this.state.hashCode() + true.hashCode()
	}
}
