/*
 * Runs submitted tasks one at a time on a delegate executor. execute(Runnable) wraps the task and
 * queues it under lock. Only when no task is active does it call execute(), which polls the next
 * wrapper into active and hands it to the delegate. The kinds differ in wrapper type, and kind 2
 * sends work through ThreadPool.execute.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {

    public final Executor delegate;

    /**
     * FIFO of wrapped tasks, guarded by lock; it never receives null, since each entry is a new
     * wrapper.
     */
    public final ArrayDeque tasks;
    public final byte kind;

    /**
     * Stays non-null after a dispatch, so new submissions only queue until execute() runs again;
     * polling an empty queue resets it to null.
     */
    public Runnable active;

    public final Object lock;

    public SerialExecutor(final Executor delegate, final byte kind) {
        this.kind = kind;
        this.delegate = delegate;
        this.tasks = new ArrayDeque<>();
        this.lock = new Object();
    }

    /**
     * Fixes kind 2, so the default branches apply and delegate is cast to ThreadPool.
     */
    public SerialExecutor(final ThreadPool delegate) {
        this.kind = 2;
        this.lock = new Object();
        this.tasks = new ArrayDeque<>();
        this.delegate = delegate;
    }

    @Override
    public final void execute(final Runnable runnable) {
        final byte kind = this.kind;
        switch (kind) {
            case 0 -> {
                synchronized (this.lock) {
                    this.tasks.add(new QueuedRunnable(this, runnable, (byte) 4));
                    // Tasks submitted while one is active stay queued; e.g. three quick calls
                    // dispatch the first and leave two in tasks.
                    if (this.active == null) {
                        this.execute();
                        return;
                    }
                }
            }
            case 1 -> {
                synchronized (this.lock) {
                    this.tasks.offer(new SequencedRunnable(runnable, this, (byte) 11));
                    if (this.active == null) {
                        this.execute();
                        return;
                    }
                }
            }
            default -> {
                synchronized (this.lock) {
                    this.tasks.add(new ExecutorTask(this, runnable, (byte) 2));
                    if (this.active == null) {
                        this.execute();
                    }
                }
            }
        }
    }

    public final void execute() {
        final byte kind = this.kind;
        switch (kind) {
            // Kind 0 takes no lock here and relies on the caller holding lock, as
            // execute(Runnable) does.
            case 0 -> {
                active = ((Runnable) tasks.poll());
                final Runnable o = this.active;
                if (o != null) {
                    this.delegate.execute(o);
                }
            }
            case 1 -> {
                synchronized (this.lock) {
                    final Object poll = this.tasks.poll();
                    final Runnable runnable = this.active = (Runnable) poll;
                    if (poll != null) {
                        this.delegate.execute(runnable);
                    }
                }
            }
            // Any kind outside 0 and 1 from the first constructor also lands here, and the cast
            // then needs a ThreadPool delegate or throws ClassCastException.
            default -> {
                synchronized (this.lock) {
                    this.active = (Runnable) this.tasks.poll();
                    final Runnable o = this.active;
                    if (o != null) {
                        ((ThreadPool) this.delegate).execute(o);
                    }
                }
            }
        }
    }
}
