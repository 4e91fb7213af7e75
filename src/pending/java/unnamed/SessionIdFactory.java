/*
 * Creates the next session record from the previous one, or the first record when given null.
 */
package unnamed;

import java.util.Locale;
import java.util.UUID;

public final class SessionIdFactory {
    public final TimeSource clock;
    public final IdGenerator store;

    public SessionIdFactory(TimeSource clock, IdGenerator store) {
        this.clock = clock;
        this.store = store;
    }

    public final SessionDetails createNextSession(SessionDetails sessionDetails) {
        IdGenerator idGenerator = this.store;
        idGenerator.getClass();
        // A random UUID without hyphens, in lower case: 32 hex characters.
        String sessionId = kotlin.text.c.q(UUID.randomUUID().toString(), "-", "").toLowerCase(Locale.ROOT);
        sessionId.getClass();
        // The first session id is carried forward; with no previous session the new id becomes the
        // first.
        String str = sessionDetails != null ? sessionDetails.firstSessionId : null;
        if (str == null) {
            str = sessionId;
        }
        // The index is the previous one plus one, so 4 becomes 5, or 0 for a first session; the
        // timestamp comes from TimeSource.currentTime().
        return new SessionDetails(
                sessionId,
                sessionDetails != null ? 1 + sessionDetails.sessionIndex : 0,
                str,
                TimeSource.currentTime().timestamp);
    }
}
