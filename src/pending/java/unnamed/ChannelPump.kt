package unnamed

import kotlin.coroutines.CoroutineContext

class ChannelPump(
    private val channel: SourceChannel,
    private val parentContext: CoroutineContext,
    private val block: CoroutineScopeRef
) {

    // Keeps writing while the channel is open, the context is active and the counter is not negative;
    // the channel is closed afterwards.
    suspend operator fun invoke(sender: SinkScope) = channel.use {
        // Each TaskRunner gets this counter, and a negative count ends the loop.
        val throttle = ThrottleCounter(0)
        while (channel.isOpen && ComposeInternals.isJobActive(parentContext) && throttle.count >= 0) {
            CoroutineUtils.writeToSink(
                sender.sink,
                TaskRunner(throttle, channel, block, parentContext, 4)
            )
            // Waits for the sink to drain before the loop conditions are checked again.
            sender.sink.drainAndWait()
        }
    }
}
