/*
 * Static helpers that reset a state host to ScaleValue.ZERO by sending it an update. The three
 * variants each wrap a different zero operation, and the last one also passes it through
 * ValueTransform. Each expects the argument to also be a StateHost; any other object makes the
 * cast throw ClassCastException.
 */
package unnamed;

public interface ZeroStateOps extends StateOps {
    public static void resetToZero(ZeroStateOps mutable) {
        StateHost host = (StateHost) mutable;
        ScaleValue zero = ScaleValue.ZERO;
        zero.getClass();
        host.update(new ValueWrapper(new ZeroOp(zero)));
    }

    public static void resetToZeroAlt(ZeroStateOps mutable) {
        StateHost host = (StateHost) mutable;
        ScaleValue zero = ScaleValue.ZERO;
        zero.getClass();
        host.update(new ValueWrapper(new ZeroOpAlt(zero)));
    }

    public static void resetToZeroWrapped(ZeroStateOps mutable) {
        StateHost host = (StateHost) mutable;
        ScaleValue zero = ScaleValue.ZERO;
        zero.getClass();
        host.update(new ValueTransform(new ValueWrapper(new ZeroOpWrapped(zero))));
    }
}
