/*
 * Exposes a RawSource as a ByteReadChannel whose readable bytes build up in the state buffer. The
 * job is a child of the job in the given context, and reads run under coroutineContext, which is
 * that context plus this job. reportError closes the channel once by cancelling the job, recording
 * a CloseToken and closing the source. After that, awaitResult only reports buffered bytes or
 * rethrows the stored error.
 */
package unnamed

import io.ktor.utils.io.ClosedByteChannelException

import java.util.concurrent.CancellationException

import kotlin.coroutines.CoroutineContext

/**
 * [ByteReadChannel] backed by a [RawSource].
 */
class RawSourceChannel(
    private val source: RawSource,
    context: CoroutineContext,
) : ByteReadChannel {
    override val state: Buffer = Buffer()

    @Suppress("MemberVisibilityCanBePrivate")
    val job = JobImpl(context[ContextKeys.JOB])

    override val isActive: Boolean
        get() = closeCause != null && state.exhausted()

    /**
     * Set only inside reportError, and never cleared afterwards.
     */
    var closeCause: CloseToken? = null
        private set

    val coroutineContext = context + job + CoroutineName("RawSourceChannel")

    /**
     * The error this channel was closed with, if it exists.
     */
    override val error: Throwable?
        get() = closeCause?.let {
            // A copyable cause is copied, a cancellation is wrapped in a new cancellation
            // exception, and any other non-null cause becomes ClosedByteChannelException; a null
            // cause gives a null error.
            when (val unwrapped = it.cause) {
                is CopyableThrowable -> unwrapped.createCopy()
                is CancellationException -> newCancellationException(unwrapped.message, unwrapped)
                else -> unwrapped?.let(::ClosedByteChannelException)
            }
        }

    init {
        job.invokeOnCompletion(true, true, CompletionCallback(this, 2))
    }

    override fun reportError(cause: Throwable?) {
        // Only the first call has any effect, so the first cause is the one that is kept.
        if (closeCause != null) return

        val causeToCompleteWith: CancellationException? = cause?.let {
            (it as? CancellationException ?: newCancellationException(it.message ?: "Channel was cancelled", it))
        }

        job.cancel(causeToCompleteWith)

        // Checked again after job.cancel, so that a token set in the meantime is kept and the
        // source is closed at most once.
        if (closeCause == null) {
            closeCause = CloseToken(causeToCompleteWith)
            source.close()
        }
    }

    override suspend fun awaitResult(n: Int): Boolean {
        val cause = error

        // Once closed, no more reading happens: the stored error is thrown, or the result says
        // whether the buffer already holds n bytes.
        if (closeCause != null) {
            if (cause != null) throw cause
            return state.size >= n
        } else {
            // Runs a ReadTask for n bytes in this channel's context, then judges success by the
            // buffer size alone.
            withContext(coroutineContext, ReadTask(this, n, null, 1))
            return state.size >= n
        }
    }
}
