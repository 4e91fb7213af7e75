/*
 * Exposes a single int constant, set to zero when the class loads.
 */
package unnamed;

public abstract class DefaultLogConstants {
    public static final int UNKNOWN_VALUE;

    static {
        UNKNOWN_VALUE = 0;
        DetectionState state = DetectionState.UNKNOWN;
    }
}
