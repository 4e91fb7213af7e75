/*
 * Maps each Gender constant's ordinal to a case number from 1 to 3. A constant missing at run time
 * is skipped, so its slot stays 0.
 */
package unnamed;

public abstract class GenderSwitchMapping {
	public static final int[] $SwitchMap$unnamed$Gender;

	static {
		int[] mapping = new int[Gender.values().length];
		try {
			mapping[Gender.Male.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[Gender.Female.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			mapping[Gender.Mixed.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$unnamed$Gender = mapping;
	}
}
