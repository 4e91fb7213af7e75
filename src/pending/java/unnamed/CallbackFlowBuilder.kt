/*
 * Wraps a callback-based producer block as a channel flow and insists that the block closes its
 * channel before returning. collectTo runs the block through the parent builder and then checks
 * the channel, and fuse keeps that check when operators rebuild the flow.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class CallbackFlowBuilder<T>(
    private val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlowBuilder<T>(block, context, capacity, onBufferOverflow) {
    override suspend fun collectTo(scope: ProducerCoroutine<T>) {
        super.collectTo(scope)
        // If the block returned while the channel still accepts sends, error() throws
        // IllegalStateException and ends the collection.
        if (!scope.channel.isClosedForSend) {
            error("'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\nOtherwise, a callback/listener may leak in case of external cancellation.\nSee callbackFlow API documentation for the details.")
        }
    }

    /**
     * Fusing with new context, capacity or overflow settings builds another CallbackFlowBuilder
     * over the same block, so the close check still applies.
     */
    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        CallbackFlowBuilder(block, context, capacity, onBufferOverflow)
}
