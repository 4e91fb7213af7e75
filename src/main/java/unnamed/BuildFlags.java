/*
 * Caches, when the class loads, whether the device's SDK level is 34 or higher.
 */
package unnamed;

import android.os.Build;

public abstract class BuildFlags {
    public static final boolean IS_API_34;

    static {
        IS_API_34 = Build.VERSION.SDK_INT >= 34;
    }
}
