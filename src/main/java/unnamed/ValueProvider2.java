/*
 * Supplies a single untyped value each time get is called, with no arguments.
 */
package unnamed;

public interface ValueProvider2 {
    Object get();
}
