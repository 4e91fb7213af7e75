/*
 * An AbstractValue that stands for itself: it reports resolved and non-empty, and returns itself.
 */
package unnamed;

public final class SelfTypedValue extends AbstractValue implements Resolvable {

    @Override
    public final SelfTypedValue getSelf() {
        return this;
    }

    @Override
    public final boolean isResolved() {
        return true;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
