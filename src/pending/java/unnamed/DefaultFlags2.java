/*
 * Exposes a zero constant; loading the class also requires EmptyMapHelper.EMPTY to be non-null.
 */
package unnamed;

import java.util.Objects;

public abstract class DefaultFlags2 {
    public static final int ZERO;

    static {
        ZERO = 0;
        new StringValuesMap(Objects.requireNonNull(EmptyMapHelper.EMPTY), false);
    }
}
