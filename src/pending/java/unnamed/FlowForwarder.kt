/*
 * Exposes one of several wrapped sources as a single Flow and picks the path by kind. Most kinds
 * collect the source through an adapter that wraps the downstream collector. Kind 3 combines an
 * array of flows, kind 4 runs a block in a scope tied to the caller, and kind 5 collects a shared
 * buffer. Each branch casts source to the type its kind expects, so a mismatched pair fails with
 * ClassCastException only when collection starts.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// kind selects which wrapped source is collected and which collector adapter is used.
class FlowForwarder(
    val source: Any,
    val kind: Byte
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Kinds 0 to 7 each have a branch of their own, and any other value falls to the last one.
        when (kind.toInt()) {
            0 -> (source as ForwardingFlow).flow.collect(SelectFlow(collector, 9))
            1 -> (source as FlowForwarder).collect(SelectFlow(collector, 10))
            2 -> (source as CollectableFlow).collect(SelectFlow(collector, 18))
            3 -> {
                val thisFlow = source as Array<Flow<Any?>>
                val factory = ProtoMessageBuilder(thisFlow, 0)
                val transform = CombineLambda(3, null, 1)
                PositionUtils.collectCombined(collector, transform, factory, thisFlow)
            }
            4 -> {
                val block = ScopedCollectLambda(source as ThreeArgFunction, collector, null, 2)
                // Runs the block in a scope bound directly to this call's continuation.
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    val scope = CollectScope(continuation, continuation.context)
                    CoroutineLauncher.startUndispatched(scope, true, scope, block)
                }
            }
            5 -> {
                val flag = FlagHolder(0)
                val buffer = source as SynchronizedIntBuffer
                val runnable = ActionRunnable(flag, collector)
                MutableSharedFlow.collectShared(buffer, runnable)
                SerializationHelper.unreachable()
            }
            6 -> (source as SampledFlowCollect).collect(SportsFlowMapper(collector, 18))
            7 -> (source as Flow2).collect(SportsFlowMapper(collector, 22))
            else -> (source as SampledFlowCollect).collect(ResultFlowMapper(collector, 3))
        }
    }
}
