/*
 * DEFAULT_DURATION copies ColorValue.defaultValue once, during class initialization.
 */
package unnamed;

public abstract class TimeConstants {
    public static final long DEFAULT_DURATION;

    static {
        int flags = ColorValue.flags;
        DEFAULT_DURATION = ColorValue.defaultValue;
    }
}
