/*
 * Wraps a ScheduledFuture as a coroutine DisposableHandle, so disposing the handle cancels the
 * scheduled task, and toString shows the wrapped future inside a label.
 */
package unnamed;

import kotlinx.coroutines.DisposableHandle;

import java.util.concurrent.ScheduledFuture;

public final class ScheduledFutureHandle implements DisposableHandle {
    public final ScheduledFuture future;

    public ScheduledFutureHandle(final ScheduledFuture future) {
        this.future = future;
    }

    @Override
    public final void dispose() {
        // Passing false means a run that has already started is not interrupted; only runs that
        // have not yet started are prevented.
        this.future.cancel(false);
    }

    @Override
    public final String toString() {
        final StringBuilder append = new StringBuilder("DisposableFutureHandle[");
        append.append(this.future);
        append.append(']');
        return append.toString();
    }
}
