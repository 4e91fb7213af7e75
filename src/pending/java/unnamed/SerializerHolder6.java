/*
 * Holds one static CachingNodeFactory, built once at class load.
 */
package unnamed;

public abstract class SerializerHolder6 {
    public static final CachingNodeFactory serializer;

    static {
        CacheProvider cacheProvider = new CacheProvider((byte) 14);
        serializer = new CachingNodeFactory(cacheProvider, (byte) 1);
    }
}
