/*
 * Consumer that takes a log count as an Integer, wraps it in a ProfilingManagerInfo envelope,
 * encodes it with ProfilingInfoCodec and writes the text to the "profiling-manager-info" file of
 * the session named by profileName in the owner's CrashFileStore. An IOException while writing is
 * logged and dropped, so accept does not fail on I/O errors.
 */
package unnamed;

import java.io.IOException;
import java.util.function.Consumer;

public final class ProfilingInfoPersister implements Consumer {
    public final ProfilingInfoRecorder owner;
    public final String profileName;

    public ProfilingInfoPersister(ProfilingInfoRecorder profilingManager, String profileDir) {
        this.owner = profilingManager;
        this.profileName = profileDir;
    }

    @Override
    // java.util.function.Consumer
    public final void accept(java.lang.Object obj) {
        String key = this.profileName;
        Integer logCount = (Integer) obj;
        CrashFileStore store = this.owner.store;
        // Unboxing throws NullPointerException if obj is null.
        int intValue = logCount;
        ProfilingManagerInfo info = new ProfilingManagerInfo(intValue);
        ProfilingInfoEnvelope writableBuffer = new ProfilingInfoEnvelope(info);
        try {
            CrashFileStore.Companion.getClass();
            String serialized = ProfilingInfoCodec.INSTANCE.encode(writableBuffer);
            CrashFileStore.writeText(store.fileStore.getSessionFile(key, "profiling-manager-info"), serialized);
        } catch (IOException e) {
            io.sentry.android.core.w1.f("FirebaseCrashlytics", "Could not persist Profiling Manager info " + key, e);
        }
    }
}
