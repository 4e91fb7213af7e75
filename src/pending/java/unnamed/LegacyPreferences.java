/*
 * Opens a named SharedPreferences with mode 0 (private). On any exception it logs and returns
 * null, so the caller can skip migration.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class LegacyPreferences {
    public static final LogTree logger = AppUtils6.intercomLabel;

    public static final SharedPreferences getLegacySharedPreferences(Context context, String name) {
        // Throws NullPointerException early if context is null.
        context.getClass();
        try {
            return context.getSharedPreferences(name, 0);
        } catch (Exception e) {
            logger.e(ProgramUtils.appendThrowable(e, HashCombiner.concat("Failed to access legacy SharedPreferences '", name, "', skipping migration: ")), new Object[0]);
            return null;
        }
    }
}
