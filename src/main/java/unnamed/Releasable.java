/*
 * Declares one close method, throwing no checked exception, that releases the implementing object.
 */
package unnamed;

public interface Releasable {
    void close();
}
