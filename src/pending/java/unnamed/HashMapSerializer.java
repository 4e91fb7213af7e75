/*
 * Serializes HashMap values through a generic key/value map serializer base. It creates empty
 * HashMaps as builders, reports sizes and entry iterators, and exposes a descriptor that pairs the
 * name kotlin.collections.HashMap with the key and value descriptors.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class HashMapSerializer extends tz6 {
    public final x05 descriptor;

    public HashMapSerializer(p46 keySerializer, p46 valueSerializer) {
        super(keySerializer, valueSerializer);
        this.descriptor = new x05(
                "kotlin.collections.HashMap",
                keySerializer.getDescriptor(),
                valueSerializer.getDescriptor()
        );
    }

    @Override
    public final Object a() {
        return new HashMap();
    }

    @Override
    public final int b(Object obj) {
        // Returns twice the entry count, so a map with 3 entries gives 6.
        return ((HashMap) obj).size() * 2;
    }

    @Override
    public final void c(int i, Object obj) {
        HashMap hashMap = (HashMap) obj;
    }

    @Override
    public final Iterator d(Object obj) {
        return ((Map) obj).entrySet().iterator();
    }

    @Override
    public final int e(Object obj) {
        return ((Map) obj).size();
    }

    @Override
    public final vba getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final Object j(Object obj) {
        HashMap map = (HashMap) obj;
        // getClass() throws NullPointerException when the map is null, so null never passes
        // through here.
        map.getClass();
        return map;
    }

    @Override
    public final Object i(Object obj) {
        throw null;
    }
}
