/*
 * Runs block directly on the holder's value unless bypass is set; otherwise it launches a
 * DeferredBlock wrapping block, and deferred picks the start mode.
 */
package unnamed

internal suspend fun deferredLaunch(
    scope: TransactionScope,
    bypass: Boolean,
    deferred: Boolean,
    owner: TransactionHost,
    block: (Any?) -> Any?,
): Any? {
    if (!bypass) return block((scope as ValueHolder).value)
    val mode = if (deferred) StartMode.DEFERRED else StartMode.IMMEDIATE
    // For immediate starts, the owner's tracker is awaited before launch and released after,
    // whenever awaitCompletion() returns false.
    if (!deferred && !scope.awaitCompletion()) {
        owner.tracker().awaitResume()
    }
    val job = scope.launchWith(mode, DeferredBlock(null, block))
    if (!deferred && !scope.awaitCompletion()) {
        val tracker = owner.tracker()
        tracker.delegate.release(tracker.onStart, tracker.onEnd)
    }
    return job
}
