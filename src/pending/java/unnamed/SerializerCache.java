/*
 * Caches serializers per class. Each class gets a slot from a ClassValueHolder keyed on kClass.a,
 * and the slot holds a SoftReference that can be cleared and then refilled on the next lookup.
 * getSerializer keeps one serializer per class, made by calling the factory as a Function1.
 * getSerializerWithArgs keeps, per class, a concurrent map from wrapped type-argument lists to
 * results made by calling the factory as a Function2. The factory is cast to the needed function
 * type at call time, so it must implement the one its caller uses.
 */
package unnamed;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SerializerCache implements lca, CacheLookup {

    public final ControllerHolder factory;

    public final ClassValueHolder classValueCache;

    public SerializerCache(final Function1 compute) {
        this.factory = (ControllerHolder) compute;
        this.classValueCache = new ClassValueHolder();
    }

    @Override
    public p46 getSerializer(final oo1 kClass) {
        SoftReferenceHolder holder =
                (SoftReferenceHolder)
                        classValueCache.get(kClass.a);

        Object cached = holder.cache.get();

        // Double-checked under the holder's lock. Two threads that both miss build only one entry,
        // and the reference is read again because the other thread may have filled it while this
        // one waited.
        if (cached == null) {
            synchronized (holder) {
                cached = holder.cache.get();
                if (cached == null) {
                    // A factory exception here propagates to the caller and nothing is cached for
                    // this class.
                    p46 value = (p46) ((Function1) factory).invoke(kClass);
                    cached = new SoftCacheEntry(value);
                    holder.cache = new SoftReference<>(cached);
                }
            }
        }
        return ((SoftCacheEntry) cached).serializer;
    }

    @Override
    public Object getSerializerWithArgs(
            final oo1 kClass, final ArrayList types) {

        SoftReferenceHolder holder =
                (SoftReferenceHolder)
                        classValueCache.get(kClass.a);

        Object cachedEntry = holder.cache.get();
        // The per-class map itself is created under the same double-checked lock, so racing
        // callers end up sharing one ArgsCache.
        if (cachedEntry == null) {
            synchronized (holder) {
                cachedEntry = holder.cache.get();
                if (cachedEntry == null) {
                    cachedEntry = new ArgsCache();
                    holder.cache = new SoftReference<>(cachedEntry);
                }
            }
        }
        ArgsCache cached = (ArgsCache) cachedEntry;
        final ArrayList typeArguments = new ArrayList<>(CollectionSizes.sizeOrDefault(types, 10));

        for (ContentSnapshot type : (ArrayList<ContentSnapshot>) types) {
            // The list of wrapped types is used as the map key; the caller's types list is not.
            typeArguments.add(new KTypeWrapperHolder(type));
        }
        ConcurrentHashMap argsCache = cached.entries;

        Object value = argsCache.get(typeArguments);

        if (value == null) {
            Object outcome;
            // A factory failure is stored as new rq9(t) inside the sq9, not thrown. Later lookups
            // with the same arguments return that stored outcome without calling the factory
            // again.
            try {
                outcome = (p46) ((Function2) factory).invoke(kClass, types);
            } catch (Throwable t) {
                outcome = new rq9(t);
            }
            sq9 result = new sq9(outcome);
            // putIfAbsent keeps whichever result was stored first when two threads race, so both
            // callers return the same entry's field a.
            value = argsCache.putIfAbsent(typeArguments, result);

            if (value == null) {
                value = result;
            }
        }
        return ((sq9) value).a;
    }

    public SerializerCache(final Function2 compute) {
        this.factory = (ControllerHolder) compute;
        this.classValueCache = new ClassValueHolder();
    }
}
