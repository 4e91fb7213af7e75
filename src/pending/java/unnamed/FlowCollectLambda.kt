package unnamed

import ads_mobile_sdk.AdPresenter
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Suspend task with two variants picked by [kind]: 0 hands a [FlowSource]'s receiver to a
 * [StateHolder] and collects the source's flow, any other value runs a presenter job and waits for it.
 */
class CollectTask(
    private val first: Any,
    private val second: Any,
    private val kind: Byte,
) : suspend () -> Unit {

    override suspend fun invoke() {
        when (kind) {
            0.toByte() -> {
                val source = second as FlowSource
                val holder = first as StateHolder
                val receiver = source.receiver
                val previous = holder.receiver
                // The holder takes the new receiver before the replay, so refresh and retry
                // already act on the receiver it holds.
                holder.receiver = receiver

                // Replay requests recorded on the previous receiver
                if (previous is StateUpdate) {
                    // Refresh runs before retry when both were recorded.
                    if (previous.refreshRequested) receiver.refresh()
                    if (previous.retryRequested) receiver.retry()
                }

                // Collecting suspends until the flow ends, so this branch does not return before
                // then.
                source.flow.collect(SourceCollector(holder, source, 7))
            }
            else -> {
                val presenter = first as AdPresenter
                val task = PresenterSetBlock(presenter, second as Set<*>, null, 11)
                val job = presenter.scope.launch(EmptyCoroutineContext, block = ForwardingBlock(task, null, 6))
                // Waits for the launched job, so invoke returns only after the presenter work
                // finishes or is cancelled.
                job.join()
            }
        }
    }
}
