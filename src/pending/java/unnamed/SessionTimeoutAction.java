/*
 * A one-shot suspend action that passes worker.i.c to the cache's updateTimeout. invoke builds a
 * fresh copy bound to the given continuation and runs it at once; invokeSuspend first checks the
 * incoming result through throwIfFailed, then updates the cache and returns Unit without
 * suspending.
 */
package unnamed;

import androidx.glance.session.SessionWorker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SessionTimeoutAction extends SuspendLambda3 implements Function1 {
    public final SessionCache cache;
    public final SessionWorker worker;

    public SessionTimeoutAction(SessionCache cache, SessionWorker worker, CoroutineContinuation continuation) {
        super(1, continuation);
        this.cache = cache;
        this.worker = worker;
    }

    @Override
    public final CoroutineContinuation create(CoroutineContinuation continuation) {
        return new SessionTimeoutAction(this.cache, this.worker, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((SessionTimeoutAction) create((CoroutineContinuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        AppHelpers2.throwIfFailed(obj);
        this.cache.updateTimeout(this.worker.i.c);
        return Unit.INSTANCE;
    }
}
