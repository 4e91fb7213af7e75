/*
 * Maps each LayoutDirection ordinal to a switch case number: 1 for Ltr, 2 for Rtl, and 0 for any
 * other ordinal.
 */
package unnamed;

public abstract class LayoutDirectionSwitchMap {
	public static final int[] $SwitchMap$unnamed$LayoutDirection;

	static {
		// The array is sized by the enum's constant count at run time, so every ordinal is a valid
		// index.
		int[] values = new int[LayoutDirection.values().length];
		try {
			values[LayoutDirection.Ltr.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
			// constant missing at runtime
		}
		try {
			values[LayoutDirection.Rtl.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
			// constant missing at runtime
		}
		$SwitchMap$unnamed$LayoutDirection = values;
	}
}
