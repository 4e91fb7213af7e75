package unnamed;

/** Lookup table used by switches over {@link LayoutDirection}. */
public abstract class TextDirectionSwitchMap {
    public static final int[] $SwitchMap$unnamed$LayoutDirection;

    static {
        int[] map = new int[LayoutDirection.values().length];
        try {
            map[LayoutDirection.Ltr.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime
        }
        try {
            map[LayoutDirection.Rtl.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime
        }
        $SwitchMap$unnamed$LayoutDirection = map;
    }
}
