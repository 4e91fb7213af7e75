/*
 * Holds one process-wide SizedCache created with a size argument of 128.
 */
package unnamed;

public abstract class TypefaceCacheHolder {
    public static final SizedCache cache = new SizedCache(128);
}
