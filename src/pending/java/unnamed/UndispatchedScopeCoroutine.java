/*
 * Runs a coroutine continuation under a context that always carries the UndispatchedFlag marker,
 * and keeps the thread-context state that must be restored when it resumes. The saved context and
 * its previous value sit in a ThreadLocal Pair, guarded by threadLocalIsSet. resumeWithValue first
 * restores that saved state, then installs the completion's thread context and resumes the
 * completion. It restores the old context afterwards unless an undispatched coroutine found
 * further up claims that restore.
 */
package unnamed;

import kotlin.Pair;
import kotlin.coroutines.CoroutineContext;

public final class UndispatchedScopeCoroutine extends ResumableContinuation {
    public final ThreadLocal contextHolder = new ThreadLocal();
    private volatile boolean threadLocalIsSet;

    public UndispatchedScopeCoroutine(CoroutineContinuation continuation, CoroutineContext coroutineContext) {
        // The marker is added only when it is absent, so a context that already has it is passed
        // on unchanged.
        super(continuation, coroutineContext.get(UndispatchedFlag.MARKER) == null ? coroutineContext.plus(UndispatchedFlag.MARKER) : coroutineContext);
        // If the caller's context has no CoroutineDispatcherBase, the thread context is updated
        // and restored at once, and the value the update returned is saved for a later restore.
        if (!(continuation.getContext().get(kotlin.coroutines.d.gp) instanceof CoroutineDispatcherBase)) {
            Object collector = ThreadContextUtils.updateContext(coroutineContext, null);
            ThreadContextUtils.restoreContext(coroutineContext, collector);
            saveThreadContext(coroutineContext, collector);
        }
    }

    @Override
    public final void onCancellation() {
        restoreThreadContext();
    }

    /**
     * Returns false only when a save happened but this thread's holder is already empty; the
     * holder is cleared in every case, and a true result tells the caller to restore the context
     * itself.
     */
    public final boolean tryRestoreThreadLocal() {
        boolean threadLocalIsSet = true;
        if (!this.threadLocalIsSet || this.contextHolder.get() != null) {
            threadLocalIsSet = false;
        }
        this.contextHolder.remove();
        boolean z = !threadLocalIsSet;
        return z;
    }

    public final void restoreThreadContext() {
        // The flag is never reset, so once it is set each call reads the current thread's holder,
        // which may be empty.
        if (this.threadLocalIsSet) {
            Pair pair = (Pair) this.contextHolder.get();
            if (pair != null) {
                ThreadContextUtils.restoreContext((CoroutineContext) pair.a, pair.b);
            }
            this.contextHolder.remove();
        }
    }

    public final void saveThreadContext(CoroutineContext coroutineContext, Object obj) {
        this.threadLocalIsSet = true;
        this.contextHolder.set(new Pair(coroutineContext, obj));
    }

    @Override
    public final void resumeWithValue(Object obj) {
        Object oldValue;
        restoreThreadContext();
        obj = ResultUtils.unwrapResult(obj);
        CoroutineContinuation completion = this.completion;
        CoroutineContext context = completion.getContext();
        UndispatchedScopeCoroutine ctx = null;
        oldValue = ThreadContextUtils.updateContext(context, null);
        // A NO_ELEMENTS result skips the search for an undispatched owner, so the old context is
        // restored directly.
        if (oldValue != ThreadContextUtils.NO_ELEMENTS) {
            ctx = UndispatchedSupport.findUndispatched(completion, context, oldValue);
        }
        try {
            completion.resumeWith(obj);
        } catch (Throwable th) {
            // The old context is also restored on failure unless an undispatched owner keeps its
            // saved state, and the exception is then rethrown.
            if (ctx == null || ctx.tryRestoreThreadLocal()) {
                ThreadContextUtils.restoreContext(context, oldValue);
            }
            throw th;
        }
        if (ctx != null && !ctx.tryRestoreThreadLocal()) {
            return;
        }
        ThreadContextUtils.restoreContext(context, oldValue);
    }
}
