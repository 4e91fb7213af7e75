/*
 * Forwards each invoked argument, cast to wu8, to B together with the stored target and index.
 */
package unnamed;

public final class IndexedInvoker implements uo6 {
    public final int index;
    public final x97 target;

    public IndexedInvoker(x97 target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void invoke(Object object) {
        int index = this.index;
        ((wu8)object).B(this.target, index);
    }
}
