/*
 * A two-argument suspend lambda whose `variant` selects one of two jobs. Variant 0 runs a
 * ChannelJob through a PriorityScroller at Default priority; variant 1 runs a SyncCoroutine via
 * withContext on the request's context. `invoke` calls `create` for a fresh copy holding the first
 * argument, then starts it with Unit. `resumed` marks that the job was launched, so a later
 * `invokeSuspend` after suspension only rethrows a failed result and returns Unit.
 */
package unnamed

import android.content.Context

/**
 * 코루틴 기반 호출 동작.
 */
class SuspendInvokeAction(
    val receiver: Any?,
    val source: Any?,
    val target: Any?,
    val provider: Any?,
    val sink: Any?,
    val dispatcher: Any?,
    val listener: Any?,
    continuation: Continuation?,
    val variant: Byte,
) : SuspendLambda3(2, continuation) {
    /**
     * Holds the lambda's first argument: a DispatchScope for variant 0, a CoroutineScope2 for
     * variant 1.
     */
    var callbackOrContext: Any? = null
    /**
     * False until the job is launched. Afterwards, a resumption skips straight to the result
     * check.
     */
    var resumed: Boolean = false

    /**
     * Any variant other than 0 yields a variant-1 copy. Captured values are passed by reference,
     * and the new argument becomes the copy's `callbackOrContext`.
     */
    override fun create(value: Any?, continuation: Continuation?): Continuation {
        return when (variant.toInt()) {
            0 -> SuspendInvokeAction(
                receiver = receiver,
                source = source,
                target = target,
                provider = provider,
                sink = sink,
                dispatcher = dispatcher,
                listener = listener,
                continuation = continuation,
                variant = 0
            ).also { it.callbackOrContext = value }
            else -> SuspendInvokeAction(
                receiver = receiver,
                source = source,
                target = target,
                provider = provider,
                sink = sink,
                dispatcher = dispatcher,
                listener = listener,
                continuation = continuation,
                variant = 1
            ).also { it.callbackOrContext = value }
        }
    }

    /**
     * Every call builds a fresh instance, so this instance's `resumed` and `callbackOrContext` are
     * never reused between invocations.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        return when (variant.toInt()) {
            0 -> (create(o, o1 as Continuation?) as SuspendInvokeAction).invokeSuspend(Unit)
            else -> (create(o, o1 as Continuation?) as SuspendInvokeAction).invokeSuspend(Unit)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(o: Any?): Any? {
        when (variant.toInt()) {
            0 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                if (resumed) {
                    if (!resumed) {
                        ErrorReporter3.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resumption, a failed result passed in is thrown; otherwise the lambda
                    // completes with Unit.
                    ResultUtils.throwOnFailure(o)
                } else {
                    ResultUtils.throwOnFailure(o)
                    // These casts fix the types the captured values must have; a value of another
                    // type throws ClassCastException here.
                    val scope = callbackOrContext as DispatchScope
                    val scroller = receiver as PriorityScroller
                    val job = ChannelJob(
                        source as ScrollSource,
                        scope,
                        target as ScrollTarget,
                        provider as (Any?) -> Any?,
                        sink as CoroutineScope2,
                        dispatcher as StateHolder,
                        listener as StateHolder,
                        null
                    )
                    // Set before the scroll call so that, if it suspends, the resumption takes the
                    // `resumed` branch instead of launching again.
                    resumed = true
                    // COROUTINE_SUSPENDED is passed up when the scroll suspends; a scroll that
                    // completes directly falls through to Unit.
                    if (scroller.scroll(ScrollPriority.Default, job, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                if (resumed) {
                    if (!resumed) {
                        ErrorReporter3.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(o)
                } else {
                    ResultUtils.throwOnFailure(o)
                    val scope = callbackOrContext as CoroutineScope2
                    val ref = GlobalRef()
                    val request = receiver as SyncRequest
                    // The shared reference is seeded with `request.value` before the SyncCoroutine
                    // receives it, alongside the request itself.
                    ref.element = request.value
                    val context = request.context
                    val sync = SyncCoroutine(
                        source as SyncSource,
                        request,
                        ref,
                        target as SyncContext,
                        provider as Context,
                        sink as SyncStore,
                        dispatcher as SyncTracker,
                        listener as SyncListener,
                        scope,
                        null
                    )
                    resumed = true
                    // Runs the SyncCoroutine in the request's own context, with the same
                    // suspend-or-complete handling as variant 0.
                    if (CoroutineUtils.withContext(context, sync, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}
