package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Base class for a flow that keeps the [context], [capacity] and [onBufferOverflow] settings
 * of the channel it is collected through.
 */
abstract class FlowBase<T>(
    /**
     * The coroutine context to collect this flow in.
     */
    @JvmField val context: CoroutineContext,
    /**
     * The capacity of the created channel, -3 when not specified.
     */
    @JvmField val capacity: Int,
    /**
     * The strategy used when the channel buffer overflows.
     */
    @JvmField val onBufferOverflow: BufferOverflow
) : FusibleFlow<T> {
    /**
     * The flow is collected through a channel produced in the new scope, and every element is
     * re-emitted to the collector.
     */
    override suspend fun collect(collector: FlowCollectorScope<T>) {
        flowScope {
            collector.emitAll(producesIn(this))
        }
    }

    open fun producesIn(scope: CoroutineScope): TaskHandle<T> {
        // an unspecified capacity (-3) becomes -2 for the created channel
        val channelCapacity = if (capacity == -3) -2 else capacity
        // ATOMIC start means the producer coroutine starts running even if it is cancelled before
        // starting.
        val start = CoroutineStart.ATOMIC
        val block: suspend ConversationScope<T>.() -> Unit = { collectTo(this) }
        val channel = Channel<T>(channelCapacity, onBufferOverflow = onBufferOverflow)
        val coroutine = ConversationScope(scope.newCoroutineContext(context), channel)
        start.invoke(block, coroutine, coroutine)
        return coroutine
    }

    // Collects this flow into the given producer scope.
    abstract suspend fun collectTo(scope: ConversationScope<T>)

    // Creates a copy of this flow with the given settings.
    abstract fun withParams(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): FlowBase<T>

    open fun describe(): String? = null

    open fun flowWithoutChannel(): Flow<T>? = null

    /**
     * Default settings are left out. For example, capacity 5 with no description prints
     * "ClassName[capacity=5]".
     */
    override fun toString(): String {
        val list = ArrayList<String>(4)
        describe()?.let { list += it }
        if (context !== EmptyCoroutineContext) list += "context=$context"
        if (capacity != -3) list += "capacity=$capacity"
        if (onBufferOverflow !== BufferOverflow.SUSPEND) list += "onBufferOverflow=$onBufferOverflow"
        return "${javaClass.simpleName}[${list.joinToString(", ")}]"
    }

    /**
     * When the given overflow strategy is not SUSPEND, the given capacity and strategy replace
     * this flow's own settings.
     */
    final override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<T> {
        // this flow's own context takes precedence over the given one
        val newContext = context + this.context
        var newCapacity = capacity
        var newOverflow = onBufferOverflow
        // With SUSPEND, this flow's own strategy is kept. A given -3 keeps this flow's capacity,
        // and a given value replaces this flow's -2.
        if (onBufferOverflow == BufferOverflow.SUSPEND) {
            // -3 and -2 are special capacity markers; other capacities are added up
            if (this.capacity != -3) {
                if (capacity == -3) {
                    newCapacity = this.capacity
                } else if (this.capacity != -2) {
                    if (capacity == -2) {
                        newCapacity = this.capacity
                    } else {
                        // For example, 10 + 5 gives 15. A sum past Int.MAX_VALUE wraps negative
                        // and is clamped to Int.MAX_VALUE.
                        newCapacity = capacity + this.capacity
                        if (newCapacity < 0) newCapacity = Int.MAX_VALUE // overflow
                    }
                }
            }
            newOverflow = this.onBufferOverflow
        }
        // Returning this when nothing changed avoids creating an identical copy through
        // withParams.
        if (newContext == this.context && newCapacity == this.capacity && newOverflow == this.onBufferOverflow) {
            return this
        }
        return withParams(newContext, newCapacity, newOverflow)
    }
}
