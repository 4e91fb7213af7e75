/*
 * Lazy, thread-safe cache around another ValueGetter. The first get calls the delegate once under
 * a lock, keeps the value, and replaces the delegate with a shared sentinel, so later calls return
 * the cached value without locking.
 */
package unnamed;

public final class MemoizingSupplier implements ValueGetter {
    public static final Uninitialized UNINITIALIZED = new Uninitialized();
    public final Object lock = new Object();
    public volatile ValueGetter delegate;
    public Object value;

    public MemoizingSupplier(ValueGetter getter) {
        // A null getter throws NullPointerException here, at construction rather than on first
        // get.
        getter.getClass();
        this.delegate = getter;
    }

    @Override
    public final Object get() {
        // Double-checked read of the volatile delegate. The second check inside the lock stops two
        // racing threads from both calling the delegate. value is written before the volatile
        // delegate, so any thread that sees the sentinel also sees the value. If the delegate
        // throws, the sentinel is never set and the next get retries.
        if (this.delegate != UNINITIALIZED) {
            synchronized(this.lock) {
                if (this.delegate != UNINITIALIZED) {
                    Object obj = this.delegate.get();
                    this.value = obj;
                    this.delegate = UNINITIALIZED;
                    return obj;
                }
            }
        }

        return this.value;
    }

    @Override
    public final String toString() {
        // Before the first get, this describes the delegate; afterwards it shows the cached value.
        Object description = this.delegate;
        if (description == UNINITIALIZED) {
            description = "<supplier that returned " + this.value + ">";
        }

        return "Suppliers.memoize(" + description + ")";
    }
}
