/*
 * Singleton supplier for one Rod, created eagerly along with the holder and returned from get.
 * isEnabled answers from the static Rod.enabledFlag rather than from the held instance.
 */
package unnamed;

/** A class for managing a Rod instance. */
public final class RodHolder implements ValueSupplier {

    public static final RodHolder INSTANCE = new RodHolder();

    public static final void reset() {
        Rod rod = (Rod) INSTANCE.lazyRod.value;
    }

    public static final boolean isEnabled() {
        Rod rod = (Rod) INSTANCE.lazyRod.value;
        return (Boolean) Rod.enabledFlag.get();
    }

    public final InstanceHolder lazyRod =
            new InstanceHolder(
                    new Rod());

    @Override
    public final Object get() {
        return (Rod) lazyRod.value;
    }
}
