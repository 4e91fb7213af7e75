/*
 * Flow collector whose mode is chosen by constructor argument order; both modes keep their only
 * state in the given ThrottleCounter, which every emit reads and writes.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind 0 forwards the value of each [IndexedValue] whose index is past the last one forwarded;
 * kind 1 wraps every value in an [IndexedValue] carrying a running index.
 */
public class IndexedFlowCollector : FlowCollector<Any?> {
    private val kind: Byte
    private val downstream: FlowCollector<Any?>
    private val indexCounter: ThrottleCounter

    /**
     * Downstream first selects kind 1, the indexing mode.
     */
    constructor(downstream: FlowCollector<Any?>, indexCounter: ThrottleCounter) {
        this.kind = 1
        this.downstream = downstream
        this.indexCounter = indexCounter
    }

    /**
     * Counter first selects kind 0, the filtering mode.
     */
    constructor(indexCounter: ThrottleCounter, downstream: FlowCollector<Any?>) {
        this.kind = 0
        this.indexCounter = indexCounter
        this.downstream = downstream
    }

    public suspend fun emitIndexed(indexed: IndexedValue<Any?>) {
        // With count 3, index 3 is dropped and index 5 is forwarded, leaving count at 5.
        if (indexed.index > this.indexCounter.count) {
            this.downstream.emit(indexed.value)
            this.indexCounter.count = indexed.index
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (this.kind) {
            0.toByte() -> this.emitIndexed(value as IndexedValue<Any?>)
            else -> {
                val index: Int = this.indexCounter.count
                this.indexCounter.count = index + 1
                // Count is read before incrementing, so Int overflow shows up here as a negative
                // index.
                if (index < 0) {
                    throw ArithmeticException("Index overflow has happened")
                } else {
                    this.downstream.emit(IndexedValue(index, value))
                }
            }
        }
    }
}
