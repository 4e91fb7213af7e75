/*
 * Static helpers for creating, freezing and wrapping lists.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public class ObjectLists {
    public ObjectLists() {
    }

    /**
     * Freezes the list after checkMutable, then returns it, or returns the shared EMPTY list when
     * it has no elements.
     */
    public static GrowableList withDefault(GrowableList list) {
        list.checkMutable();
        list.frozen = true;
        return list.size > 0 ? list : GrowableList.EMPTY;
    }

    public static GrowableList createDefault() {
        return new GrowableList(0, 1, null);
    }

    public static List singletonListOf(Object obj) {
        List singletonList = Collections.singletonList(obj);
        // A null check on the list before it is returned.
        singletonList.getClass();
        return singletonList;
    }

    public ObjectLists(int i) {
    }
}
