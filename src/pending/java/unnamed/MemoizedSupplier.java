/*
 * Wraps a supplier so that it is called at most once; later get calls return the stored value. A
 * null delegate marks the value as ready, and toString shows either the delegate or the stored
 * value.
 */
package unnamed;

public final class MemoizedSupplier implements d1e {
    public final fsd lock = new fsd();
    public volatile d1e delegate;
    public Object value;

    public MemoizedSupplier(d1e delegate) {
        this.delegate = delegate;
    }

    @Override
    public final String toString() {
        Object current = this.delegate;
        return Outlines.concat("Suppliers.memoize(",
                (current == null ? Outlines.concat("<supplier that returned ", String.valueOf(value), ">") : current)
                        .toString(), ")");
    }

    @Override
    public final Object get() {
        if (delegate != null) {
            synchronized (lock) {
                if (delegate != null) {
                    // value is written before the volatile delegate is cleared, so a thread that
                    // sees null in the unlocked check also sees value.
                    Object obj = value = delegate.get();
                    delegate = null;
                    return obj;
                }
            }
        }
        return value;
    }
}
