/*
 * A single method that takes an fc2 continuation and returns an untyped result.
 */
package unnamed;

public interface Transformer2 {
    Object transform(fc2 continuation);
}
