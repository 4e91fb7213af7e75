/*
 * Maps each RenderMode ordinal to a switch case number, Expanded to 1 and Collapsed to 2; other
 * ordinals stay 0.
 */
package unnamed;

public abstract class RenderModeSwitchMap {
    public static final int[] $SwitchMap$unnamed$RenderMode;

    static {
        int[] mapping = new int[RenderMode.values().length];
        // NoSuchFieldError is swallowed so a missing constant just leaves its slot at 0.
        try {
            mapping[RenderMode.Expanded.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RenderMode.Collapsed.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$RenderMode = mapping;
    }
}
