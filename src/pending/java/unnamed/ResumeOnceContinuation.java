/*
 * Continuation whose resume is decided by one volatile int, read and compare-and-swapped through
 * Unsafe at a field offset looked up once when the class loads. In resumeWithValue, 0 means
 * undecided, 1 means resume through the intercepted completion, and any other value is an illegal
 * second resume; resumeCancellable takes the same path.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import sun.misc.Unsafe;

public final class ResumeOnceContinuation extends ResumableContinuation {
    public static final long decisionOffset;
    private volatile int _decision$volatile;

    static {
        try {
            // The field is looked up by its name string, so renaming it makes class loading fail;
            // any failure is rethrown unchecked.
            decisionOffset = UnsafeHolder.UNSAFE.objectFieldOffset(ResumeOnceContinuation.class.getDeclaredField("_decision$volatile"));
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    public ResumeOnceContinuation(ContinuationRef continuation, CoroutineContext coroutineContext) {
        super(continuation, coroutineContext);
    }

    @Override // unnamed.ResumableContinuation
    public final void resumeWithValue(Object value) {
        Unsafe unsafe;
        long offset;
        do {
            unsafe = UnsafeHolder.UNSAFE;
            offset = decisionOffset;
            int decisionValue = unsafe.getIntVolatile(this, offset);
            if (decisionValue != 0) {
                if (decisionValue != 1) {
                    InlineHelpers.throwIllegalState("Already resumed");
                    return;
                } else {
                    // Already suspended: resume through the intercepted continuation
                    ResumeHelpers.resumeWith(ContinuationUtils.intercepted(this.completion), AppUtils6.unwrapResult(value));
                    return;
                }
            }
            // Not decided yet: mark as resumed
        } while (!unsafe.compareAndSwapInt(this, offset, 0, 2));
    }

    @Override // unnamed.ResumableContinuation
    public final void resumeCancellable(Object value) {
        resumeWithValue(value);
    }

    /**
     * Casting to the type variable lets a checked Throwable escape undeclared; the
     * RuntimeException return type only lets callers write throw before the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
