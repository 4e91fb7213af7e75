/*
 * ComposeUtils5 subclass that only supplies a fixed default name string; its static instance field
 * starts out null.
 */
package unnamed;

public final class DeactivatedPerformanceFlag extends ComposeUtils5 {
    public static DeactivatedPerformanceFlag instance;

    @Override
    public final String getDefaultName() {
        return "firebase_performance_collection_deactivated";
    }
}
