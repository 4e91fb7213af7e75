/*
 * Runs as a resumable sequence body whose label records where to resume. On the first call it
 * checks the owner's current state and then yields one child, yields nothing, or starts walking a
 * node list. Before each yield inside the walk, it saves the list and current node in fields so
 * that a later resume continues from the next node.
 */
package unnamed

import kotlin.Unit

// Walks the owner's node list and yields the child of every ChildNode found on it.
class TransitionCollector(
	completion: TaskContinuation?,
	val owner: TaskJob
) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {

	var nodeList: NodeChain? = null
	var currentNode: ChildNode? = null
	var savedFlag: Int = 0
	var savedIndex: Int = 0
	var label: Byte = 0
	var scope: Any? = null

	/**
	 * Each call builds a fresh instance holding the yielder in scope, so no walk state carries
	 * over between runs.
	 */
	override fun create(value: Any?, completion: TaskContinuation?): TaskContinuation {
		val collector = TransitionCollector(completion, owner)
		collector.scope = value
		return collector
	}

	override fun invoke(p1: Any?, p2: Any?): Any? {
		return (create(p1 as SequenceYielder, p2 as TaskContinuation) as TransitionCollector).invokeSuspend(Unit)
	}

	override fun invokeSuspend(result: Any?): Any? {
		val scope = this.scope as SequenceYielder
		val suspended = SuspendState.COROUTINE_SUSPENDED
		val label = this.label
		val index: Int
		val flag: Int
		var list: NodeChain?
		var node: LinkedNode
		// Label 1 means the single child yield has already finished; any label other than 0, 1 or
		// 2 is rejected.
		if (label != 0.toByte()) {
			if (label == 1.toByte()) {
				ResultUtils.throwOnFailure(result)
				return Unit
			}
			if (label != 2.toByte()) {
				Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
				return null
			}
			index = this.savedIndex
			flag = this.savedFlag
			val current: LinkedNode = this.currentNode!!
			list = this.nodeList
			ResultUtils.throwOnFailure(result)
			node = current.nextNode()
		} else {
			ResultUtils.throwOnFailure(result)
			val state = owner.currentState()
			if (state is ChildNode) {
				val child = state.child
				this.scope = null
				this.label = 1
				if (scope.yieldValue(this, child) == suspended) {
					return suspended
				}
				return Unit
			}
			if (state !is IncompleteState) {
				return Unit
			}
			list = state.nodeList()
			if (list == null) {
				return Unit
			}
			node = list.next() as LinkedNode
			flag = 0
			index = 0
		}
		while (true) {
			// The walk ends when it comes back round to the list object itself. If the yielder
			// does not suspend, the loop moves straight on to the next node.
			if (node.equals(list)) {
				return Unit
			}
			if (node is ChildNode) {
				val child = node.child
				this.scope = scope
				this.nodeList = list
				this.currentNode = node
				this.savedFlag = flag
				this.savedIndex = index
				this.label = 2
				if (scope.yieldValue(this, child) == suspended) {
					break
				}
			}
			node = node.nextNode()
		}
		return suspended
	}
}
