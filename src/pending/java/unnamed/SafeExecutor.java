/*
 * Wraps a delegate Executor according to mode. Mode 0 runs the task inside a ThreadGuardTask tied
 * to the calling thread and rethrows any InlineExecutionProhibitedException that the guard
 * recorded. Any other mode wraps the task in a SignalingRunnable of kind 1.
 */
package unnamed;

import java.util.concurrent.Executor;

import org.chromium.net.InlineExecutionProhibitedException;

public final class SafeExecutor implements Executor {

    public final byte mode;
    public final Executor delegate;

    public SafeExecutor(Executor executor, byte mode) {
        this.mode = mode;
        this.delegate = executor;
    }

    @Override
    public final void execute(Runnable runnable) {
        byte mode = this.mode;
        Executor delegate = this.delegate;

        switch (mode) {
            case 0: {
                // Guard the runnable with the calling thread
                Thread caller = Thread.currentThread();
                ThreadGuardTask guard = new ThreadGuardTask(runnable, caller);
                delegate.execute(guard);

                // Rethrow the failure recorded by the guard, if any
                InlineExecutionProhibitedException failure = (InlineExecutionProhibitedException) guard.failure;
                if (failure != null) {
                    throw failure;
                }
                // Drop the guard's reference to the calling thread
                guard.caller = null;
                break;
            }
            default: {
                SignalingRunnable signaling = new SignalingRunnable(runnable, (byte) 1);
                delegate.execute(signaling);
                break;
            }
        }
    }
}
