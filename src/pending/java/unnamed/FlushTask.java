/*
 * Runnable that reaches a scheduler through the owner's logger service and posts a TaskRunnable
 * built from this task with variant byte 7. startNanos and endNanos stay on this object, which is
 * what the posted task receives.
 */
package unnamed;

import java.util.Objects;

public final class FlushTask implements Runnable {
    public final BillingEventLogger owner;
    public final long startNanos;
    public final long endNanos;

    public FlushTask(BillingEventLogger owner, long startNanos, long endNanos) {
        this.owner = Objects.requireNonNull(owner);
        this.startNanos = startNanos;
        this.endNanos = endNanos;
    }

    @Override
    public final void run() {
        Scheduler scheduler = ((ServiceContainer) ((LoggerHolder) owner.logger).service).scheduler;
        // The scheduler is checked for initialization before anything is posted to it.
        ServiceContainer.checkInitialized(scheduler);
        scheduler.post(new TaskRunnable(this, (byte) 7));
    }
}
