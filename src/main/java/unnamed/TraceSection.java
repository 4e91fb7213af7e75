package unnamed;

import android.os.Trace;

public abstract class TraceSection implements AutoCloseable {

    // Trace section names are limited to 127 characters.
    public static void beginSection(String sectionName) {
        // Longer names become 124 characters plus "...", so a 200-character name yields exactly
        // 127.
        Trace.beginSection(sectionName.length() > 127 ? sectionName.substring(0, 124).concat("...") : sectionName);
    }
}
