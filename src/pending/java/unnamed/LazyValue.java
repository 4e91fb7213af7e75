/*
 * Holds a value that a supplied function computes on first request, publishing it with a
 * compare-and-swap on the volatile field b. Concurrent callers may each run the initializer, but
 * only the first swap away from the uninitialized marker wins, and the other callers return the
 * stored result. After a winning swap the initializer reference is dropped. isInitialized and
 * toString only read b, so they never start the computation.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.functions.Function0;

public final class LazyValue implements jb6, Serializable {
    public static final DefaultArgsHelper Companion = new DefaultArgsHelper(null);
    public static final AtomicReferenceFieldUpdater valueUpdater = AtomicReferenceFieldUpdater.newUpdater(LazyValue.class, Object.class, "b");
    public static final long valueOffset;
    public volatile Function0 initializer;
    // Named "b" because it is looked up by that name
    public volatile Object b = UninitializedValue.UNINITIALIZED;

    static {
        try {
            // Offset of b used by the Unsafe swap and volatile read in getValue; a failed lookup
            // is rethrown unchecked during class initialization.
            valueOffset = UnsafeHolder.UNSAFE.objectFieldOffset(LazyValue.class.getDeclaredField("b"));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public LazyValue() {
    }

    public LazyValue(Function0 initializer) {
        this.initializer = initializer;
    }

    @Override
    public final Object getValue() {
        Object obj = this.b;
        UninitializedValue uninitialized = UninitializedValue.UNINITIALIZED;
        if (obj == uninitialized) {
            Function0 function0 = this.initializer;
            if (function0 != null) {
                Object invoke = function0.invoke();
                do {
                    // Only the thread whose swap replaces the marker clears the initializer and
                    // returns its own result. The loop retries while b still reads as the marker;
                    // otherwise it falls through and returns what another thread stored.
                    if (UnsafeHolder.UNSAFE.compareAndSwapObject(this, valueOffset, uninitialized, invoke)) {
                        this.initializer = null;
                        return invoke;
                    }
                } while (UnsafeHolder.UNSAFE.getObjectVolatile(this, valueOffset) == uninitialized);
            }
            return this.b;
        }
        return obj;
    }

    @Override
    public final boolean isInitialized() {
        if (this.b != UninitializedValue.UNINITIALIZED) {
            return true;
        }
        return false;
    }

    @Override
    public final String toString() {
        if (isInitialized()) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
