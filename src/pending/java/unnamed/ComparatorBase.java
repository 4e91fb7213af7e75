/*
 * Abstract comparator base; asReversed returns a fresh ir9 holding this instance, and the int
 * constructor ignores its argument.
 */
package unnamed;

import java.util.Comparator;

public abstract class ComparatorBase implements Comparator {

    public ComparatorBase() {
        super();
    }

    public ComparatorBase asReversed() {
        return new ir9(this);
    }

    public ComparatorBase(final int i) {
    }
}
