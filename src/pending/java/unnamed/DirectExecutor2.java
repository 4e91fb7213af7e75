/*
 * Executor whose behaviour is fixed by the mode byte given at construction: mode 1 runs each task
 * at once on the calling thread, and any mode other than 0 or 1 hands the task to Proxy.a.
 */
package unnamed;

import java.util.concurrent.Executor;

import org.chromium.net.Proxy;

public final class DirectExecutor2 implements Executor {
    public final byte mode;

    public DirectExecutor2(byte b) {
        this.mode = b;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (mode) {
            case 0:
                // Mode 0 discards the task.
                break;
            case 1:
                runnable.run();
                break;
            default:
                Proxy.a(runnable);
                break;
        }
    }

    private final void runOnExecutor(Runnable runnable) {
    }
}
