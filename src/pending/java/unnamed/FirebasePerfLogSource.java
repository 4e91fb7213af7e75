/*
 * A Firebase Performance log source with a fixed table from numeric log source ids to names, plus
 * a default tag.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class FirebasePerfLogSource extends ComposeUtils5 {
    public static FirebasePerfLogSource instance;
    public static final Map LOG_SOURCES;

    static {
        Map logSources = new LogSourceMap();
        logSources.put(461L, "FIREPERF_AUTOPUSH");
        logSources.put(462L, "FIREPERF");
        logSources.put(675L, "FIREPERF_INTERNAL_LOW");
        logSources.put(676L, "FIREPERF_INTERNAL_HIGH");
        // The map is wrapped as unmodifiable, so callers cannot change the table once the class
        // has loaded.
        LOG_SOURCES = Collections.unmodifiableMap(logSources);
    }

    @Override
    public final String getDefaultTag() {
        return "com.google.firebase.perf.LogSourceName";
    }
}
