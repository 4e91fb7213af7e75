/*
 * Wraps a Runnable as a cancellable future whose run executes the task; any throwable is passed to
 * setException and then rethrown to the caller.
 */
package unnamed;

public final class FutureRunnableTask extends CancellableFuture2 implements Runnable {
    public final Runnable task;

    public FutureRunnableTask(Runnable task) {
        task.getClass();
        this.task = task;
    }

    @Override
    public final String pendingToString() {
        return "task=[" + task + "]";
    }

    @Override
    public final void run() {
        try {
            task.run();
        } catch (Throwable t) {
            setException(t);
            throw t;
        }
    }
}
