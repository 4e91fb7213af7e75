/*
 * Coroutine context element that logs any uncaught exception at level 5 together with the
 * coroutine name. For a coroutineName of "sync", the message reads "Unhandled exception in sync".
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class UnhandledExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineErrorHandler {
    public final String coroutineName;

    public UnhandledExceptionHandler(String str) {
        super(CoroutineErrorHandlerKey.INSTANCE);
        this.coroutineName = str;
    }

    @Override // unnamed.CoroutineErrorHandler
    public final void handleException(Throwable exception, CoroutineContext context) {
        Logger.INSTANCE.log(5, exception, "Unhandled exception in ".concat(this.coroutineName));
    }
}
