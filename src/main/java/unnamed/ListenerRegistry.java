/*
 * Process-wide singleton, reached through INSTANCE or getInstance(), holding two raw ArrayLists of
 * observers and handlers; the getters return read-only views that still show later changes to the
 * public lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public final class ListenerRegistry {
    public static final ListenerRegistry INSTANCE = new ListenerRegistry();

    public final ArrayList observers = new ArrayList();
    public final ArrayList handlers = new ArrayList();

    public static ListenerRegistry getInstance() {
        return INSTANCE;
    }

    public final Collection getHandlers() {
        return Collections.unmodifiableCollection(handlers);
    }

    public final Collection getObservers() {
        return Collections.unmodifiableCollection(observers);
    }
}
