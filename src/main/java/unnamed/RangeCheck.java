/*
 * Contract with one test: whether a given int index lies within range.
 */
package unnamed;

public interface RangeCheck {
    boolean isInRange(int index);
}
