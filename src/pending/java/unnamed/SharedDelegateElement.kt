/*
 * Element keyed on a StepRunner delegate. Equality and hash follow the delegate alone. create
 * builds an ObserverNode pointing at it, and update moves an existing node's registration from its
 * previous runner's steps to the new delegate's steps.
 */
package unnamed

private class SharedDelegateElement(
    val delegate: StepRunner
) : yj7() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SharedDelegateElement) return false

        return delegate == other.delegate
    }

    override fun hashCode(): Int = delegate.hashCode()

    override fun create(): BaseNode = ObserverNode().apply {
        source = this@SharedDelegateElement.delegate
    }

    override fun update(node: BaseNode) {
        val observer = node as ObserverNode
        // swap the delegate from existing source to new source and remove / add observers as necessary
        val previous = observer.source
        // The type check also skips a previous source that is null.
        if (previous is StepRunner) {
            previous.steps.remove(observer)
        }

        if (delegate is StepRunner) {
            delegate.steps.add(observer)
        }

        observer.source = delegate
    }
}
