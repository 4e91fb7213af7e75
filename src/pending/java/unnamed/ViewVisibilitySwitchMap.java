/*
 * Maps each ViewVisibility ordinal to a 1-based case number for switch statements: Visible to 1,
 * Invisible to 2, Gone to 3.
 */
package unnamed;

public abstract class ViewVisibilitySwitchMap {
    public static final int[] $SwitchMap$unnamed$ViewVisibility;

    static {
        // The array is sized from the enum at run time, so any unset slot stays 0, and each catch
        // leaves a removed constant unmapped instead of failing initialization.
        int[] is = new int[ViewVisibility.values().length];
        try {
            is[ViewVisibility.Visible.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ViewVisibility.Invisible.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ViewVisibility.Gone.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ViewVisibility = is;
    }
}
