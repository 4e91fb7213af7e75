/*
 * Contract for a holder whose raw map can be read, cleared or bulk-filled.
 */
package unnamed;

import java.util.Map;

public interface MapHolder2 {
    void clear();

    Map getMap();

    void putAll(Map map);
}
