/*
 * Holds a static set built once by pe0.T from four yc5 constants.
 */
package unnamed;

import java.util.Set;

public abstract class KindSet {

    public static final Set KINDS;

    static {
        KINDS = pe0.T(new yc5[] { yc5.b, yc5.f, yc5.g, yc5.h });
    }
}
