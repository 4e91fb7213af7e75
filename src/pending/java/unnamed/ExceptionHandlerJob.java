/*
 * A job listener that is not a supervisor and hands every exception it receives to the function
 * given at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ExceptionHandlerJob extends JobListenerNode {
    public final Function1 handler;

    public ExceptionHandlerJob(Function1 function1) {
        this.handler = function1;
    }

    @Override
    public final boolean isSupervisor() {
        return false;
    }

    @Override
    public final void handleException(Throwable th) {
        this.handler.invoke(th);
    }
}
