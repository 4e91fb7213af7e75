/*
 * Holds one shared ClockProvider wrapping a SystemClock; get returns that clock, and nowMillis
 * unboxes the Long read from SystemClock's static time source.
 */
package unnamed;

public final class ClockSupplier implements ValueGetter {

    public static final ClockSupplier INSTANCE;
    public final ClockProvider provider;

    public ClockSupplier() {
        this.provider = new ClockProvider(new SystemClock());
    }

    static {
        INSTANCE = new ClockSupplier();
    }

    public static long nowMillis() {
        SystemClock clock = (SystemClock) INSTANCE.provider.value;
        return (Long) SystemClock.TIME_SOURCE.get();
    }

    @Override
    public final Object get() {
        return (SystemClock) this.provider.value;
    }
}
