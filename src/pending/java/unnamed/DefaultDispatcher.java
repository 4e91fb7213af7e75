/*
 * Provides a single dispatcher whose work runs on one oh2 scheduler. The scheduler is built at
 * class load from the name and the three numeric limits in mbb. Both dispatch methods hand the
 * runnable to that scheduler, each with a different flag argument. Closing the dispatcher always
 * throws.
 */
package unnamed;

import java.util.concurrent.Executor;

import kotlin.coroutines.CoroutineContext;

public final class DefaultDispatcher extends lz3 {
    public static final DefaultDispatcher INSTANCE;
    public oh2 scheduler;

    static {
        int cpuPermits = mbb.c;
        int maxThreads = mbb.d;
        long keepAlive = mbb.e;
        String schedulerName = mbb.a;
        DefaultDispatcher dispatcher = new DefaultDispatcher();
        dispatcher.scheduler = new oh2(schedulerName, cpuPermits, maxThreads, keepAlive);
        INSTANCE = dispatcher;
    }

    @Override
    public final void close() {
        throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
    }

    @Override
    public final void k(CoroutineContext coroutineContext, Runnable runnable) {
        // k and m differ only in the third argument passed to oh2.e: 6 here and 2 in m.
        oh2.e(scheduler, runnable, 6);
    }

    @Override
    public final void m(CoroutineContext coroutineContext, Runnable runnable) {
        oh2.e(scheduler, runnable, 2);
    }

    // Requests at or above the core pool size are served by this dispatcher itself.
    @Override
    public final fh2 q(int parallelism) {
        // xfc.A is applied to the requested parallelism before the comparison. For example, with
        // mbb.c of 8, a request of 8 or 12 returns this dispatcher, while a request of 4 is
        // handled by the superclass.
        xfc.A(parallelism);
        return parallelism >= mbb.c ? this : super.q(parallelism);
    }

    @Override
    public final Executor r() {
        // The scheduler itself serves as this dispatcher's Executor.
        return scheduler;
    }

    @Override
    public final String toString() {
        return "Dispatchers.Default";
    }
}
