package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.coroutineContext

/**
 * A flow whose collection is selected by [flowType]: it forwards an upstream flow through a
 * wrapping collector, emits the items of an iterable or array, emits a single value, or runs
 * a flow builder block.
 */
class DataFlow(
    val source: Any, // The upstream flow, collection data or builder block
    val flowType: Byte // Determines which upstream flow/producer logic to use
) : Flow<Any?> {

    // The terminal operator that collects from its source and forwards values downstream
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The cast for each type happens at collection, so a mismatched source throws
        // ClassCastException here, not when the flow is built.
        when (flowType.toInt()) {
            0 -> {
                val upstream = source as DataFlow
                val wrapper = FlowWrapper(collector, 10)
                upstream.collect(wrapper)
            }

            1 -> {
                val upstream = source as MutableStateFlow<*>
                val wrapper = FlowWrapper(collector, 17)
                upstream.collect(wrapper)
            }

            2 -> {
                val upstream = source as ProjectionFlow
                val wrapper = FlowWrapper(collector, 19)
                upstream.collect(wrapper)
            }

            3 -> {
                val upstream = source as FlowTransform
                val wrapper = FlowWrapper(collector, 23)
                upstream.collect(wrapper)
            }

            // Emits in iteration order; an empty iterable emits nothing, and null elements pass
            // through.
            4 -> {
                val items = source as Iterable<*>
                for (item in items) {
                    collector.emit(item)
                }
            }

            5 -> {
                val items = source as Array<*>
                for (item in items) {
                    collector.emit(item)
                }
            }

            // The source is emitted once as a single value, even when it is a collection or array.
            6 -> {
                collector.emit(source)
            }

            7 -> {
                val upstream = source as ChannelFlowBase
                val wrapper = ProjectionCollector(collector, 2)
                upstream.collect(wrapper)
            }

            8 -> {
                // Runs the builder block with a collector bound to the current context
                val producerBlock = source as suspend FlowCollector<Any?>.() -> Unit
                val safeCollector = rw9(collector, coroutineContext)
                try {
                    producerBlock.invoke(safeCollector)
                } finally {
                    // Runs even if the block throws or collection is cancelled.
                    safeCollector.releaseIntercepted()
                }
            }

            9 -> {
                val upstream = source as UpstreamFlow
                val wrapper = ProjectionCollector(collector, 8)
                upstream.collect(wrapper)
            }

            else -> {
                val upstream = source as WrappedFlow
                val wrapper = ProjectionCollector(collector, 19)
                upstream.collect(wrapper)
            }
        }
    }
}
