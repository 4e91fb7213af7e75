/*
 * Loading this class calls StateHolder.shared.ensureLoaded; DEFAULT_VALUE is always 0.
 */
package unnamed;

public abstract class StateInit {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        StateHolder.shared.ensureLoaded();
    }
}
