/*
 * Provides one lazily created instance that supplies a default name and a tag string for the
 * maximum session length, in minutes, as a configuration setting.
 */
package unnamed;

public final class SessionsMaxLengthMinutes extends ComposeUtils5 {
    public static SessionsMaxLengthMinutes instance;

    public static synchronized SessionsMaxLengthMinutes getInstance() {
        SessionsMaxLengthMinutes result;
        // The block locks the same class monitor the synchronized method already holds, so
        // entering it again succeeds at once.
        synchronized (SessionsMaxLengthMinutes.class) {
            if (instance == null) {
                instance = new SessionsMaxLengthMinutes();
            }
            result = instance;
        }
        return result;
    }

    @Override
    public final String getDefaultName() {
        return "sessions_max_length_minutes";
    }

    @Override
    public final String getDefaultTag() {
        return "com.google.firebase.perf.SessionsMaxDurationMinutes";
    }
}
