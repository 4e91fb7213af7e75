/*
 * Suspends the caller until it is cancelled. The continuation is kept in the shared pending
 * reference, and the given handler is handed to the ConversationScope as its session. On
 * cancellation, KeyEventCallback kind 2 clears that session again.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class SuspendContinuationSlot(private val pending: AtomicReference<Any?>, private val handler: ConversationScope) : SessionElement {
    @Suppress("UNCHECKED_CAST")
    override suspend fun runSuspending(handler: Function2<Any, Continuation<*>, Any>): Nothing {
        // The result type is Nothing, so this coroutine never resumes normally. It ends only by
        // cancellation or an exception.
        return suspendCancellableCoroutine<Nothing> { continuation ->
            continuation.invokeOnCancellation(KeyEventCallback(this.handler, 2) as (Throwable?) -> Unit)
            // Only one session may wait at a time: cancel the one this replaces.
            val previous = pending.getAndSet(continuation) as CancellableContinuation<*>?
            if (previous != null) {
                previous.cancel(null)
            }
            this.handler.setSession(handler)
        }
    }
}
