/*
 * Pairs a coroutine scope with a cancel handler so that one object serves as both. The coroutine
 * context comes from the wrapped scope, while send, trySend and close all go straight to the
 * handler.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ContinuationDelegate implements CoroutineScope2, ChannelSink {

    public final CoroutineScope2 continuation;
    public final ContinuationCancelHandler handler;

    public ContinuationDelegate(CoroutineScope2 continuation, ContinuationCancelHandler handler) {
        // Dereferences the scope so that a null one fails with NullPointerException here; handler
        // is not checked.
        continuation.getClass();
        this.continuation = continuation;
        this.handler = handler;
    }

    @Override
    public final Object send(Continuation callback, Object element) {
        return handler.send(callback, element);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return continuation.getCoroutineContext();
    }

    @Override
    public final boolean close(Throwable cause) {
        return handler.closeOrCancel(cause, false);
    }

    @Override
    public final Object trySend(Object element) {
        return handler.trySend(element);
    }
}
