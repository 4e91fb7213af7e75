/*
 * A two-argument suspend function whose branch is chosen by kind: 0 runs a block under a new job
 * tied to a scope, 1 emits an item source's observed flow, 2 calls a wrapped block with a
 * session-bound scope, and other values emit preference updates merged with DataStore values.
 * Arguments are cast to each branch's types.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

class SuspendingLoader(
    val kind: Byte,
    val caseId: Any?,
    val target: Any?,
) : suspend (Any?, Any?) -> Any? {

    /**
     * Uses kind 2, so block is called with a scope bound to binding's session.
     */
    constructor(block: suspend (Any?, Any?) -> Any?, binding: SessionBinding) : this(2, block, binding)

    /**
     * Uses kind 0 with owner as target; caseId is not read in that branch.
     */
    constructor(owner: ScopeHolder) : this(0, null, owner)

    override suspend fun invoke(p1: Any?, p2: Any?): Any? = when (kind.toInt()) {
        0 -> {
            val holder = p1 as JobHolder
            val block = p2 as suspend () -> Any?
            val job = ScopeJob(holder.job)
            val parentJob = (target as ScopeHolder).scope.coroutineContext[Job]!!
            // Links the new job to the scope's job; the link is dropped once the new job completes.
            val handle = parentJob.invokeOnCompletion { job.cancel() }
            job.invokeOnCompletion { handle.dispose() }
            try {
                holder.job = job
                block()
            } catch (e: Throwable) {
                // Records the failure on the job before rethrowing; finally releases the job on
                // every path.
                job.finishWith(JobFailure(e, false))
                throw e
            } finally {
                job.release()
            }
            Unit
        }
        1 -> {
            val collector = p1 as FlowCollector<Any?>
            val item = p2 as ListItem
            val source = caseId as ItemSource
            val selection = source.owner.session().state().selection.value
            val itemId = ItemId(item.content.id.value)
            collector.emitAll(source.observe(selection, Pair(itemId, target as ItemFilter)))
            Unit
        }
        2 -> (caseId as suspend (Any?, Any?) -> Any?)
            .invoke(BoundSessionScope(p1 as SessionScope, (target as SessionBinding).session), p2 as JobHolder)
        else -> {
            val collector = p1 as FlowCollector<Any?>
            val key = p2 as String
            val updates = (caseId as PreferenceSource).updates
            val source = target as PreferenceSource
            // distinctUntilChanged skips decoding when the stored entry for key is unchanged.
            val stored = (source.context as Context).dataStore.data
                .map { it.entryFor(key) }
                .distinctUntilChanged()
                .map { source.decode(it, key) }
            // Emits once both flows have a value, then again on each change of either.
            collector.emitAll(combine(updates, stored) { current, value -> current.withEntry(key, value) })
            Unit
        }
    }
}
