/*
 * Contract for an arrangement given a density, an int and two int arrays; its spacing is zero
 * unless overridden.
 */
package unnamed;

public interface SpacingArrangement {
	void arrange(Config3 density, int n2, int[] iArray, int[] iArray2);

	default float getSpacing() {
		return 0.0f;
	}
}
