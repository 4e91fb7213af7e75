/*
 * Minimal interface for anything that produces an untyped Object on demand.
 */
package unnamed;

public interface Supplier {
    Object get();
}
