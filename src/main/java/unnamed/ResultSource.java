/*
 * Supplies a result as an untyped Object through its single get method.
 */
package unnamed;

public interface ResultSource {

    Object get();
}
