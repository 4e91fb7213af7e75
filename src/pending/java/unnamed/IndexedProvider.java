/*
 * Looks up a FloatInterpolator by int index.
 */
package unnamed;

public interface IndexedProvider {

    FloatInterpolator get(int index);
}
