/*
 * Runs tasks on the executor of DispatcherHolder.instance().ctx when outerIndex is 0; any other
 * value runs them at once on the calling thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DispatchingExecutor implements Executor{
    public final byte outerIndex;

    public DispatchingExecutor(byte b) {
        this.outerIndex = b;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.outerIndex) {
            case 0:
                DispatcherHolder.instance().ctx.executor.execute(runnable);
                return;
            default:
                runnable.run();
                return;
        }
    }
}
