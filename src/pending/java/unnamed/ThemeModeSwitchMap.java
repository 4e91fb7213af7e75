/*
 * Builds a table from ThemeMode ordinals to case numbers: DARK 1, LIGHT 2, SYSTEM 3, and 0 for any
 * other ordinal. Each store catches NoSuchFieldError, so a constant missing at run time is
 * skipped.
 */
package unnamed;

public abstract class ThemeModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$ThemeMode;

    static {
        int[] iArr = new int[ThemeMode.values().length];
        try {
            iArr[ThemeMode.DARK.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[ThemeMode.LIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[ThemeMode.SYSTEM.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$unnamed$ThemeMode = iArr;
    }
}
