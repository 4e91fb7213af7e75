/*
 * Remembers the last NodeState and calls onStateChange only when a different state arrives;
 * onStateChange must be assigned first.
 */
package unnamed

public class NodeWithCallback : BaseNode(), StateListenerNode {
    public lateinit var onStateChange: (NodeState) -> Unit
    public var state: NodeState? = null

    override fun updateState(state: NodeState) {
        if (this.state != state) {
            this.state = state
            onStateChange(state)
        }
    }
}
