package unnamed;

import java.util.Map;

/**
 * Map that also exposes a default instance through getDefaultInstance.
 */
public interface ValueDefaults extends Map, ListIteratorMarker {
    Object getDefaultInstance();
}
