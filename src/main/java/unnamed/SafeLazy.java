/*
 * Computes a provider's value at most once, on the first get, and then caches it. A shared
 * sentinel object marks the not-yet-computed state.
 */
package unnamed;

public final class SafeLazy implements ValueProvider2 {
    /**
     * Compared by identity, so a null result from the initializer still counts as computed.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Object value = SafeLazy.UNINITIALIZED;
    public volatile ValueProvider2 initializer;

    public SafeLazy(ValueProvider2 initializer) {
        this.initializer = initializer;
    }

    // Double-checked lazy initialization; the initializer is released once used.
    @Override
    public final Object get() {
        Object value = this.value;
        Object uninitialized = SafeLazy.UNINITIALIZED;
        if (value == uninitialized) {
            Object value2;
            synchronized (this) {
                value2 = this.value;
                if (value2 == uninitialized) {
                    // If this call throws, value stays the sentinel and the initializer is kept,
                    // so the next get tries again.
                    value2 = this.initializer.get();
                    this.value = value2;
                    // Once value is set, the sentinel check fails on every later call, so the
                    // initializer is never needed again.
                    this.initializer = null;
                }
            }
            return value2;
        }
        return value;
    }
}
