/*
 * Reports as a boolean whether an int value lies in a range.
 */
package unnamed;

public interface RangeChecker {
	boolean isInRange(int value);
}
