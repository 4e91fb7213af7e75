/*
 * Future that, when cancelled with interruption, also cancels its attached task before the usual
 * future cancellation; without interruption only the future is cancelled.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

public final class CancellableFuture extends CompletableFuture {
    public final CancellableTask task;

    public CancellableFuture(CancellableTask task) {
        this.task = task;
    }

    @Override
    public final boolean cancel(boolean interrupt) {
        if (interrupt) {
            this.task.cancel();
        }
        return super.cancel(interrupt);
    }
}
