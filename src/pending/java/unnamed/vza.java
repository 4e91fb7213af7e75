/*
 * Keeps a set of four descriptors; a returns true only for an inline descriptor found in that set.
 */
package unnamed;

import java.util.Set;

public abstract class vza {
    public static final Set a;

    static {
        v5c.b.getClass();
        b6c.b.getClass();
        p5c.b.getClass();
        l6c.b.getClass();
        a = pe0.T(new vba[]{z5c.b, f6c.b, t5c.b, p6c.b});
    }

    public static final boolean a(vba descriptor) {
        return descriptor.isInline() && a.contains(descriptor);
    }
}
