// Stand-in for androidx.recyclerview:recyclerview-selection (not served): the selected keys, in selection order.
package androidx.recyclerview.selection;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keeps no provisional keys here, unlike the library's Selection, which also tracks them.
 */
public class Selection<K> implements Iterable<K> {
    final Set<K> keys = new LinkedHashSet<>();

    public boolean contains(K key) {
        return keys.contains(key);
    }

    public int size() {
        return keys.size();
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    @Override
    public Iterator<K> iterator() {
        return new LinkedHashSet<>(keys).iterator();
    }

    @Override
    public String toString() {
        return "Selection" + keys;
    }
}
