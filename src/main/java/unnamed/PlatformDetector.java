/*
 * Probes once, at class load, for two classes by name and caches the results; isAndroid reports
 * true only when the Memory class loaded and the Robolectric class did not.
 */
package unnamed;

public abstract class PlatformDetector {
    public static final boolean isRobolectric;
    public static final Class memoryClass;

    static {
        Class robolectricClass = null;
        Class memory = null;
        try {
            memory = Class.forName("libcore.io.Memory");
        } catch (Throwable unused) {
        }
        memoryClass = memory;
        try {
            robolectricClass = Class.forName("org.robolectric.Robolectric");
        } catch (Throwable unused) {
        }
        isRobolectric = robolectricClass != null;
    }

    public static boolean isAndroid() {
        return (memoryClass == null || isRobolectric) ? false : true;
    }
}
