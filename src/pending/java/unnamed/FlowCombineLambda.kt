package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.selects.select

/**
 * Feeds the upstream flow into a conflated channel next to a second producer and
 * selects on both until the shared holder is marked done.
 */
class SampleFlowBlock(
    private val upstream: Flow<Any?>,
) : suspend (CoroutineScope, FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, downstream: FlowCollector<Any?>) {
        // Conflated, so only the newest upstream value waits. Earlier ones are dropped while the
        // select loop is busy.
        val values = scope.produce(capacity = Channel.CONFLATED, block = UpstreamProducer(upstream, null, 1))
        val holder = ValueHolder(0)
        val ticks = scope.produce(capacity = Channel.RENDEZVOUS, block = TickProducer(2, null))

        // Both receive blocks share the holder. The loop ends only once one of them stores DONE in
        // it.
        while (holder.value !== FlowMarkers.DONE) {
            select<Unit> {
                values.onReceiveCatching(ValueReceivedBlock(holder, ticks, null, 4))
                ticks.onReceive(TickReceivedBlock(holder, downstream, null, 16))
            }
        }
    }
}
