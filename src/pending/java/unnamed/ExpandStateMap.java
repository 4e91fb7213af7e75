/*
 * Maps ExpandState ordinals to switch labels, Collapsed to 1 and Expanded to 2; a constant missing
 * at runtime leaves its slot at 0 without failing class setup.
 */
package unnamed;

public abstract class ExpandStateMap {
    public static final int[] $SwitchMap$unnamed$ExpandState;

    static {
        int[] is = new int[ExpandState.values().length];
        try {
            is[ExpandState.Collapsed.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[ExpandState.Expanded.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$ExpandState = is;
    }
}
