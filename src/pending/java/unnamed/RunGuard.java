/*
 * Guards come from a shared pool and count attempts; tryRun runs the task only when it wins the
 * guard's running flag.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

// Runs a task only when no other run for the same pooled guard is in progress
public final class RunGuard {

    public static final ObjectPool POOL = new ObjectPool((byte) 2);
    public final AtomicBoolean running = new AtomicBoolean();
    public final AtomicInteger activeCount = new AtomicInteger();

    public static int tryRun(GuardedAction task, PoolKey key, PoolArg arg) {
        RunGuard guard = (RunGuard) RunGuard.POOL.obtain(key, arg);
        AtomicInteger count = guard.activeCount;
        AtomicBoolean flag = guard.running;
        int queued = count.incrementAndGet();

        if (task != GuardedAction.NONE && flag.compareAndSet(false, true)) {
            try {
                task.run();
            } finally {
                flag.set(false);
            }

            // For example, two skipped attempts followed by this one give queued 3; the count then
            // drops by 3 and 2 is returned. Skipped calls return -1.
            count.addAndGet(-queued);
            return queued - 1;
        }

        return -1;
    }
}
