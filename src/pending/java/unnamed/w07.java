/*
 * Adds r, which copies a map's entries into a list of key-value Pairs in the map's iteration
 * order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public class w07 extends v07 {
    public w07() {
        super(0);
    }

    /**
     * An empty map gives hr3.a, and a single entry goes through as1.c. Two or more entries fill an
     * ArrayList sized to map.size(). The iterator check also returns hr3.a if size is nonzero but
     * no entry appears.
     */
    public static List r(Map map) {
        if(map.size() == 0) {
            return hr3.a;
        }
        Iterator iterator = map.entrySet().iterator();
        if(!iterator.hasNext()) {
            return hr3.a;
        }
        Object first = iterator.next();
        if(!iterator.hasNext()) {
            return as1.c(new Pair(((Map.Entry)first).getKey(), ((Map.Entry)first).getValue()));
        }
        ArrayList list = new ArrayList(map.size());
        list.add(new Pair(((Map.Entry)first).getKey(), ((Map.Entry)first).getValue()));
        do {
            Object next = iterator.next();
            list.add(new Pair(((Map.Entry)next).getKey(), ((Map.Entry)next).getValue()));
        }
        while(iterator.hasNext());
        return list;
    }
}
