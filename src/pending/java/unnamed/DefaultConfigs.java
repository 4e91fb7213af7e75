/*
 * Holds one shared CachingNodeFactory built once at class initialization.
 */
package unnamed;

public abstract class DefaultConfigs {
    public static final CachingNodeFactory DEFAULT = new CachingNodeFactory(new DefaultNodeSupplier((byte) 6), (byte) 0);
}
