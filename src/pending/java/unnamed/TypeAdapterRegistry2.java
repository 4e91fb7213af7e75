/*
 * Builds a TypedHolder once, when the class loads, that maps seven classes to their adapter
 * singletons, along with copies of two HashMaps and the byte 15.
 */
package unnamed;

import java.util.HashMap;

public abstract class TypeAdapterRegistry2 {
    public static final TypedHolder registry;
    static {
        HashMap map = new HashMap();
        HashMap removals = new HashMap();
        map.put((Object) TypeAdapterRegistry2.class, (Object) AdapterOne.INSTANCE);
        // removals never gets an entry here, so each remove finds nothing and the holder receives
        // an empty removals map.
        removals.remove((Object) TypeAdapterRegistry2.class);
        map.put((Object) EncodedPayload2.class, (Object) AdapterTwo.INSTANCE);
        removals.remove((Object) EncodedPayload2.class);
        map.put((Object) ValueWrapper.class, (Object) AdapterThree.INSTANCE);
        removals.remove((Object) ValueWrapper.class);
        map.put((Object) ListWrapper.class, (Object) AdapterFour.INSTANCE);
        removals.remove((Object) ListWrapper.class);
        map.put((Object) MapWrapper.class, (Object) AdapterFive.INSTANCE);
        removals.remove((Object) MapWrapper.class);
        map.put((Object) SetWrapper.class, (Object) AdapterSix.INSTANCE);
        removals.remove((Object) SetWrapper.class);
        map.put((Object) OptionalWrapper.class, (Object) AdapterSeven.INSTANCE);
        removals.remove((Object) OptionalWrapper.class);
        // The holder gets new HashMap copies rather than the local maps themselves.
        registry = new TypedHolder(new HashMap(map), new HashMap(removals), (byte)15);
    }
}
