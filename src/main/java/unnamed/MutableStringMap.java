/*
 * Interface for a string-keyed map: checking keys, reading entries, and adding one or many values
 * under a key.
 */
package unnamed;

import java.util.Set;

public interface MutableStringMap {
    boolean contains(String str);

    Set entries();

    void putAll2(String str, Iterable iterable);

    void put2(String str, String str2);
}
