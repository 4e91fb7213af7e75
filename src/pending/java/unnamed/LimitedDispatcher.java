/*
 * Wraps a coroutine dispatcher so that at most `parallelism` queued tasks run on it at once.
 * dispatch and dispatchYield enqueue the block, claim a worker slot under the lock while fewer
 * than `parallelism` are held, and hand a DispatchTask to the wrapped dispatcher. nextTask gives a
 * slot back once the queue is empty. Delays and timeouts go to the delegate, which is the wrapped
 * dispatcher when it supports delays and the main dispatcher holder's otherwise.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.CoroutineContext;

public final class LimitedDispatcher extends CoroutineDispatcherBase implements DelayedDispatcher {
    public static final AtomicIntegerFieldUpdater runningWorkersUpdater = AtomicIntegerFieldUpdater.newUpdater(LimitedDispatcher.class, "runningWorkers$volatile");
    /**
     * The updater performs increments and decrements while Unsafe reads use this offset. Both
     * refer to the same volatile field.
     */
    public static final long runningWorkersOffset;
    /**
     * Count of claimed worker slots, kept between 0 and parallelism by the lock.
     */
    private volatile int runningWorkers$volatile;
    public final DelayedDispatcher delegate;
    public final CoroutineDispatcherBase dispatcher;
    public final int parallelism;
    public final TaskQueue queue;
    public final Object lock;

    static {
        try {
            runningWorkersOffset = UnsafeHolder.unsafe.objectFieldOffset(LimitedDispatcher.class.getDeclaredField("runningWorkers$volatile"));
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public LimitedDispatcher(CoroutineDispatcherBase dispatcher, int parallelism) {
        DelayedDispatcher interceptedDispatcher = dispatcher instanceof DelayedDispatcher ? (DelayedDispatcher)dispatcher : null;
        DelayedDispatcher delayedDispatcher = interceptedDispatcher;
        if (interceptedDispatcher == null) {
            delayedDispatcher = MainDispatcherHolder.mainDispatcher;
        }

        this.delegate = delayedDispatcher;
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
        this.queue = new TaskQueue();
        this.lock = new Object();
    }

    @Override
    public final void scheduleResume(long time, Continuation3 continuation) {
        this.delegate.scheduleResume(time, continuation);
    }

    @Override
    public final TimeoutHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        return this.delegate.invokeOnTimeout(timeMillis, block, context);
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        this.queue.addLast(block);
        // This unlocked read is only a fast check. tryAcquireWorker rechecks under the lock, so
        // concurrent dispatches cannot exceed the limit.
        if (UnsafeHolder.unsafe.getIntVolatile(this, runningWorkersOffset) < this.parallelism) {
            if (this.tryAcquireWorker()) {
                // The task handed out is the queue head, which may be an earlier block than the
                // one just added.
                Runnable task = this.nextTask();
                if (task != null) {
                    try {
                        Runnable runnable = new DispatchTask(this, false, task, (byte)2);
                        // If the wrapped dispatcher throws, the slot is released and the error
                        // rethrown. The polled task has already left the queue.
                        DispatchSupport.safeDispatch(this.dispatcher, this, runnable);
                    } catch (Throwable error) {
                        runningWorkersUpdater.decrementAndGet(this);
                        throw error;
                    }
                }

            }
        }
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable block) {
        this.queue.addLast(block);
        if (UnsafeHolder.unsafe.getIntVolatile(this, runningWorkersOffset) < this.parallelism) {
            if (this.tryAcquireWorker()) {
                Runnable task = this.nextTask();
                if (task != null) {
                    try {
                        Runnable runnable = new DispatchTask(this, false, task, (byte)2);
                        this.dispatcher.dispatchYield(this, runnable);
                    } catch (Throwable error) {
                        runningWorkersUpdater.decrementAndGet(this);
                        throw error;
                    }
                }

            }
        }
    }

    @Override
    public final CoroutineDispatcherBase limitedParallelism(int parallelism) {
        FootballUiUtils2.requirePositiveParallelism(parallelism);
        // A limit at or above this one returns this, since the cap cannot be raised. For example,
        // with 4, asking for 8 returns this and asking for 2 builds a narrower view.
        return parallelism >= this.parallelism ? this : super.limitedParallelism(parallelism);
    }

    /**
     * On an empty queue the slot is released under the lock, then the size is rechecked. If a
     * block arrived after the poll, the slot is taken back and the loop retries, so the block is
     * not left without a worker. Null is returned only after the slot is released.
     */
    public final Runnable nextTask() {
        while(true) {
            Runnable task = (Runnable)this.queue.removeFirstOrNull();
            if (task != null) {
                return task;
            }

            Object monitor = this.lock;
            synchronized(monitor) {
                runningWorkersUpdater.decrementAndGet(this);
                if (this.queue.size() == 0) {
                    break;
                }

                runningWorkersUpdater.incrementAndGet(this);
            }
        }

        return null;
    }

    public final boolean tryAcquireWorker() {
        Object monitor = this.lock;
        synchronized(monitor) {
            // Checking and incrementing happen under the same lock that nextTask uses to release,
            // so the two cannot interleave.
            if (UnsafeHolder.unsafe.getIntVolatile(this, runningWorkersOffset) >= this.parallelism) {
                return false;
            } else {
                runningWorkersUpdater.incrementAndGet(this);
                return true;
            }
        }
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Produces text of the form "<dispatcher>.limitedParallelism(4)".
        return ResourceUtils.appendIntAndChar(builder.append(this.dispatcher).append(".limitedParallelism("), this.parallelism, ')');
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
